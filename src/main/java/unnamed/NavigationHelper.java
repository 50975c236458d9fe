/*
 * Both constructors pass only the screen and its previous screen to BackHandler; the class adds no
 * fields or methods of its own.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

/**
 * The news screens' name for BackHandler.
 */
public class NavigationHelper extends BackHandler {
    public NavigationHelper(Screen screen, Screen previous) {
        super(screen, previous);
    }

    public NavigationHelper(CricBuzz midlet, Screen screen, Screen previous) {
        super(screen, previous);
    }
}
