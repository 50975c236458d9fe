package unnamed;

import in.cricbuzz.midlet.CricBuzz;

/**
 * Builds the match menu on its own thread and writes the menu and every button into fields of
 * screen, so those fields are set only once run() has reached them. All button events go to
 * listener.
 */
final class MatchMenuBuilder extends Thread {
    private HomeScreen screen;
    private final HomeScreen listener;

    MatchMenuBuilder(HomeScreen screen, HomeScreen listener) {
        this.screen = screen;
        this.listener = listener;
    }

    @Override
    public final void run() {
        screen.matchMenu = new Menu();
        screen.matchMenu.setCyclic(true);
        screen.matchMenu.setLayout(new Layout(2));
        screen.matchMenu.getStyle().setBgColor(0xf9f9f9);
        
        ColorScheme menuBorder = ColorScheme.create(0xdc2626, 0xab8989, 0xab8989, 0xdc2626);
        screen.matchMenu.getStyle().setBorder(menuBorder);

        screen.commentaryButton = new ButtonBar("Commentary");
        screen.scorecardButton = new ButtonBar("Scorecard");
        screen.previousButton = new ButtonBar("Previous Match");
        screen.nextButton = new ButtonBar("Next Match");
        screen.newsButton = new ButtonBar("News");
        screen.refreshButton = new ButtonBar("Refresh");
        screen.scheduleButton = new ButtonBar("Schedule");
        screen.feedbackButton = new ButtonBar("Feedback");
        screen.aboutButton = new ButtonBar("About Us");
        screen.shareButton = new ButtonBar("Share the app");
        screen.exitButton = new ButtonBar("Exit App");
        screen.exitMenuButton = new ButtonBar("Exit Menu");

        // Each separator gets a new ListItem. The appends below read indexes 0 to 10, so the array
        // must hold at least 11 elements or appending throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < screen.menuSeparators.length; ++i) {
            screen.menuSeparators[i] = new ListItem();
            screen.menuSeparators[i].setHeight(1);
            // Screens wider than 240 pixels use the "DlgLine1" image; 240 and below use "DlgLine".
            if (CricBuzz.screenWidth > 240)
                screen.menuSeparators[i].getStyle().setBgImage(Images.get("DlgLine1"));
            else
                screen.menuSeparators[i].getStyle().setBgImage(Images.get("DlgLine"));
        }

        // state must be non-null, because equals on a null field throws NullPointerException.
        // "inprogress" and "rain" put Refresh at the top.
        if ((screen.state.equals("inprogress")) || (screen.state.equals("rain"))) {
            screen.matchMenu.add(screen.refreshButton);
            screen.matchMenu.add(screen.menuSeparators[7]);
        }
        // The menu was created empty above, so nothing is appended for these states and Commentary
        // and Scorecard stay out of the menu.
        if ((screen.state.equals("nextlive")) || (screen.state.equals("start"))) {
            screen.matchMenu.remove(screen.commentaryButton);
            screen.matchMenu.remove(screen.menuSeparators[0]);
            screen.matchMenu.remove(screen.scorecardButton);
            screen.matchMenu.remove(screen.menuSeparators[6]);
        } else if (screen.state.equals("preview")) {
            screen.matchMenu.add(screen.refreshButton);
            screen.matchMenu.add(screen.menuSeparators[7]);
            screen.matchMenu.add(screen.commentaryButton);
            screen.matchMenu.add(screen.menuSeparators[0]);
        } else {
            screen.matchMenu.add(screen.commentaryButton);
            screen.matchMenu.add(screen.menuSeparators[0]);
            screen.matchMenu.add(screen.scorecardButton);
            screen.matchMenu.add(screen.menuSeparators[6]);
        }
        // Each button is followed by its own separator, and the separator indexes are not in order
        // (9, 8, 1, 2, 3, 4, 10, 5). When moving a button, move its separator with it. Exit App is
        // last and has no separator after it.
        screen.matchMenu.add(screen.nextButton);
        screen.matchMenu.add(screen.menuSeparators[9]);
        screen.matchMenu.add(screen.previousButton);
        screen.matchMenu.add(screen.menuSeparators[8]);
        screen.matchMenu.add(screen.newsButton);
        screen.matchMenu.add(screen.menuSeparators[1]);
        screen.matchMenu.add(screen.scheduleButton);
        screen.matchMenu.add(screen.menuSeparators[2]);
        screen.matchMenu.add(screen.aboutButton);
        screen.matchMenu.add(screen.menuSeparators[3]);
        screen.matchMenu.add(screen.shareButton);
        screen.matchMenu.add(screen.menuSeparators[4]);
        screen.matchMenu.add(screen.feedbackButton);
        screen.matchMenu.add(screen.menuSeparators[10]);
        screen.matchMenu.add(screen.exitMenuButton);
        screen.matchMenu.add(screen.menuSeparators[5]);
        screen.matchMenu.add(screen.exitButton);

        // Only the twelve buttons get the listener; the separators get none.
        screen.commentaryButton.setListener(listener);
        screen.scorecardButton.setListener(listener);
        screen.previousButton.setListener(listener);
        screen.nextButton.setListener(listener);
        screen.newsButton.setListener(listener);
        screen.refreshButton.setListener(listener);
        screen.scheduleButton.setListener(listener);
        screen.aboutButton.setListener(listener);
        screen.shareButton.setListener(listener);
        screen.feedbackButton.setListener(listener);
        screen.exitMenuButton.setListener(listener);
        screen.exitButton.setListener(listener);

        // Bounds are set last, after every item is in the menu.
        screen.matchMenu.setBounds(30, 30, 20, 20, true, true);
    }
}
