package unnamed;

import in.cricbuzz.midlet.CricBuzz;

/**
 * The schedule and related-news screens' name for BackHandler.
 */
public class NavBar extends BackHandler {
    public NavBar(Screen screen, Screen previous) {
        super(screen, previous);
    }

    public NavBar(CricBuzz midlet, Screen screen, Screen previous) {
        super(screen, previous);
    }
}
