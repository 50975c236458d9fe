package unnamed;

import in.cricbuzz.midlet.CricBuzz;

/**
 * Builds the share pop-up for NewsDetailsScreen on its own thread. It is started by the "Share the
 * app" choice. It fills socialMenu and the facebookButton, twitterButton and cancelButton fields,
 * and onCommand on listener handles their events.
 */
final class ShareMenuBuilder extends Thread {

    private NewsDetailsScreen screen;
    private final NewsDetailsScreen listener;

    ShareMenuBuilder(NewsDetailsScreen detailsScreen, NewsDetailsScreen menuListener) {
        screen = detailsScreen;
        listener = menuListener;
    }

    @Override
    public final void run() {
        screen.socialMenu = new Menu();
        // Not cyclic, so focus stops at the first and last of the three buttons.
        screen.socialMenu.setCyclic(false);
        screen.socialMenu.setLayout(new Layout(1));
        screen.socialMenu.getStyle().setBgColor(0xcccccc);
        ColorScheme menuBorder = ColorScheme.create(0xdc2626, 0xab8989, 0xab8989, 0xdc2626);
        screen.socialMenu.getStyle().setBorder(menuBorder);

        Panel socialPanel = new Panel(new Layout(1));
        socialPanel.getStyle().setBorder(ColorScheme.empty());
        socialPanel.getStyle().setBgPainter(new Border(0xcccccc, 0xcccccc, false));

        socialPanel.getSelectedStyle().setAlign(0);
        screen.facebookButton = new ButtonItem(Images.get("facebook"));
        screen.twitterButton = new ButtonItem(Images.get("twitter"));
        screen.cancelButton = new ButtonItem(Images.get("cancel"));



        // Listeners are attached as soon as the buttons exist. onCommand compares event sources
        // with these fields, so the buttons must be stored on screen before use.
        screen.facebookButton.setListener(listener);
        screen.twitterButton.setListener(listener);
        screen.cancelButton.setListener(listener);

        screen.facebookButton.setAlignment(4);
        screen.twitterButton.setAlignment(4);
        screen.cancelButton.setAlignment(4);

        screen.facebookButton.getStyle().setAlign(0);
        screen.twitterButton.getStyle().setAlign(0);
        screen.cancelButton.getStyle().setAlign(0);

        screen.facebookButton.getStyle().setBorder(ColorScheme.empty());
        screen.twitterButton.getStyle().setBorder(ColorScheme.empty());
        screen.cancelButton.getStyle().setBorder(ColorScheme.empty());

        // A quarter of the screen width plus 15, using integer division: 320 gives 95 and 240
        // gives 75.
        screen.facebookButton.setWidth((CricBuzz.screenWidth / 4) + 15);
        screen.twitterButton.setWidth((CricBuzz.screenWidth / 4) + 15);
        screen.cancelButton.setWidth((CricBuzz.screenWidth / 4) + 15);

        screen.facebookButton.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        screen.twitterButton.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        screen.cancelButton.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));

        screen.facebookButton.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        screen.twitterButton.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        screen.cancelButton.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));

        // Focused and normal backgrounds match, so focus does not change the colour. Cancel uses a
        // separate tint.
        screen.facebookButton.getSelectedStyle().setBgColor(0xdbf3f5);
        screen.twitterButton.getSelectedStyle().setBgColor(0xdbf3f5);
        screen.cancelButton.getSelectedStyle().setBgColor(0xfac4b1);

        screen.facebookButton.getPressedStyle().setBgColor(0xdbf3f5);
        screen.twitterButton.getPressedStyle().setBgColor(0xdbf3f5);
        screen.cancelButton.getPressedStyle().setBgColor(0xfac4b1);

        socialPanel.add(screen.facebookButton);
        socialPanel.add(screen.twitterButton);
        socialPanel.add(screen.cancelButton);
        screen.socialMenu.add(socialPanel);
        // Top and bottom margins both come from the display height: half of it minus 30. A
        // 320-high display gives 130 and 130.
        screen.socialMenu.setBounds(Display.getInstance().getHeight() / 2 - 30, Display.getInstance().getHeight() / 2 - 30, 10, 10, true, true);
    }
}
