package unnamed;

import in.cricbuzz.midlet.CricBuzz;

/**
 * BackHandler's place on the home screen. Home is where the other screens lead back to and has no
 * screen before it, so it gets no Back command: its Menu and Next Match commands and the menu's
 * Exit App are all it needs.
 */
public class HomeSetup {
    public HomeSetup(CricBuzz midlet, Screen screen) {
    }
}
