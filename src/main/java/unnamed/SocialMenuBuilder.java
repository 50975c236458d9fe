/*
 * On its own thread, builds HomeScreen's share pop-up. It stores a new socialMenu and three image
 * buttons in HomeScreen's facebookButtonCell, twitterButtonCell and cancelButtonCell fields, and
 * registers HomeScreen as their listener. The buttons sit in one panel inside the menu. The
 * buttons must be stored on the screen before any event arrives, because the listener can only
 * tell them apart by comparing the event source with those fields. Each run replaces the menu and
 * all three buttons with new objects.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

final class SocialMenuBuilder extends Thread {
    private HomeScreen screen;
    private final HomeScreen listener;

    SocialMenuBuilder(HomeScreen screen, HomeScreen listener) {
        this.screen = screen;
        this.listener = listener;
    }

    @Override
    public final void run() {
        screen.socialMenu = new Menu();
        screen.socialMenu.setCyclic(false);
        screen.socialMenu.setLayout(new Layout(1));
        screen.socialMenu.getStyle().setBgColor(0xcccccc);
        ColorScheme menuBorder = ColorScheme.create(0xdc2626, 0xab8989, 0xab8989, 0xdc2626);
        screen.socialMenu.getStyle().setBorder(menuBorder);

        // The panel has an empty border and the same background value as the menu, so only the
        // menu's border outlines the pop-up.
        Panel socialPanel = new Panel(new Layout(1));
        socialPanel.getStyle().setBorder(ColorScheme.empty());
        socialPanel.getStyle().setBgPainter(new Border(0xcccccc, 0xcccccc, false));

        socialPanel.getSelectedStyle().setAlign(0);
        // The buttons show the images Images.get loads under these keys, not text.
        screen.facebookButtonCell = new ButtonItem(Images.get("facebook"));
        screen.twitterButtonCell = new ButtonItem(Images.get("twitter"));
        screen.cancelButtonCell = new ButtonItem(Images.get("cancel"));

        screen.facebookButtonCell.getStyle().setAlign(0);
        screen.twitterButtonCell.getStyle().setAlign(0);
        screen.cancelButtonCell.getStyle().setAlign(0);

        // Listeners are attached right after creation, before the buttons are styled or added.
        screen.facebookButtonCell.setListener(listener);
        screen.twitterButtonCell.setListener(listener);
        screen.cancelButtonCell.setListener(listener);

        screen.facebookButtonCell.setAlignment(4);
        screen.twitterButtonCell.setAlignment(4);
        screen.cancelButtonCell.setAlignment(4);

        screen.facebookButtonCell.getStyle().setBorder(ColorScheme.empty());
        screen.twitterButtonCell.getStyle().setBorder(ColorScheme.empty());
        screen.cancelButtonCell.getStyle().setBorder(ColorScheme.empty());

        // Each button is a quarter of the screen width plus 15, using integer division. A
        // 240-pixel screen gives 75, and a 250-pixel screen gives 62 + 15 = 77.
        screen.facebookButtonCell.setWidth(CricBuzz.screenWidth / 4 + 15);
        screen.twitterButtonCell.setWidth(CricBuzz.screenWidth / 4 + 15);
        screen.cancelButtonCell.setWidth(CricBuzz.screenWidth / 4 + 15);

        screen.facebookButtonCell.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        screen.twitterButtonCell.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        screen.cancelButtonCell.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));

        screen.facebookButtonCell.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        screen.twitterButtonCell.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        screen.cancelButtonCell.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));

        // Selected and pressed styles get the same border and background, so pressing does not
        // change a selected button's look. Cancel uses a different background from the other two.
        screen.facebookButtonCell.getSelectedStyle().setBgColor(0xdbf3f5);
        screen.twitterButtonCell.getSelectedStyle().setBgColor(0xdbf3f5);
        screen.cancelButtonCell.getSelectedStyle().setBgColor(0xfac4b1);

        screen.facebookButtonCell.getPressedStyle().setBgColor(0xdbf3f5);
        screen.twitterButtonCell.getPressedStyle().setBgColor(0xdbf3f5);
        screen.cancelButtonCell.getPressedStyle().setBgColor(0xfac4b1);

        // Buttons are added in the order facebook, twitter, cancel, and that is their order in the
        // panel.
        socialPanel.add(screen.facebookButtonCell);
        socialPanel.add(screen.twitterButtonCell);
        socialPanel.add(screen.cancelButtonCell);
        screen.socialMenu.add(socialPanel);
        // Both top and bottom margins are taken from the display height: half of it minus 30. A
        // 320-pixel-high display gives 130 and 130.
        screen.socialMenu.setBounds(Display.getInstance().getHeight() / 2 - 30, Display.getInstance().getHeight() / 2 - 30, 10, 10, true, true);
    }
}
