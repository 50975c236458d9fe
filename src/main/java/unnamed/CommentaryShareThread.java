/*
 * Builds the share popup of a CommentaryScreen on a separate thread: a non-cyclic Menu holding one
 * Panel that carries three image buttons, stored in the target's shareMenu, facebookLink,
 * twitterLink and cancelLink fields. The three buttons share margin, alignment, width and border
 * settings, differ only in the cancel button's highlight colour, and all report their events to
 * listener. The popup's position is computed from the display height at the moment run executes.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

final class CommentaryShareThread extends Thread {
    private CommentaryScreen target;
    private final CommentaryScreen listener;
    
    CommentaryShareThread(CommentaryScreen target, CommentaryScreen listener) {
        this.target = target;
        this.listener = listener;
    }
    
    public final void run() {
        // Each run replaces shareMenu and the three link fields on target, so only the instances
        // from the latest run are held there.
        this.target.shareMenu = new Menu();
        this.target.shareMenu.setCyclic(false);
        this.target.shareMenu.setLayout(new Layout(1));
        this.target.shareMenu.getStyle().setBgColor(13421772);
        this.target.shareMenu.getStyle().setBorder(ColorScheme.create(14427686, 11241865, 11241865, 14427686));
        // The panel paints its own background with the same colour value as the menu's and has no
        // border.
        Panel panel = new Panel(new Layout(1));
        panel.getStyle().setBorder(ColorScheme.empty());
        panel.getStyle().setBgPainter(new Border(13421772, 13421772, false));
        panel.getSelectedStyle().setMargin(0);
        this.target.facebookLink = new ButtonItem(Images.get("facebook"));
        this.target.twitterLink = new ButtonItem(Images.get("twitter"));
        this.target.cancelLink = new ButtonItem(Images.get("cancel"));
        this.target.facebookLink.getStyle().setMargin(0);
        this.target.twitterLink.getStyle().setMargin(0);
        this.target.cancelLink.getStyle().setMargin(0);
        this.target.facebookLink.addListener(this.listener);
        this.target.twitterLink.addListener(this.listener);
        this.target.cancelLink.addListener(this.listener);
        this.target.facebookLink.setAlignment(4);
        this.target.twitterLink.setAlignment(4);
        this.target.cancelLink.setAlignment(4);
        this.target.facebookLink.getStyle().setBorder(ColorScheme.empty());
        this.target.twitterLink.getStyle().setBorder(ColorScheme.empty());
        this.target.cancelLink.getStyle().setBorder(ColorScheme.empty());
        // Button width is a quarter of the screen width plus 15; for example width 240 gives 60 +
        // 15 = 75.
        this.target.facebookLink.setWidth(CricBuzz.screenWidth / 4 + 15);
        this.target.twitterLink.setWidth(CricBuzz.screenWidth / 4 + 15);
        this.target.cancelLink.setWidth(CricBuzz.screenWidth / 4 + 15);
        // Borders are empty in the normal state and rounded when selected or pressed.
        this.target.facebookLink.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        this.target.twitterLink.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        this.target.cancelLink.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        this.target.facebookLink.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        this.target.twitterLink.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        this.target.cancelLink.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        // Cancel uses a different selected and pressed background colour from the other two
        // buttons.
        this.target.facebookLink.getSelectedStyle().setBgColor(14414837);
        this.target.twitterLink.getSelectedStyle().setBgColor(14414837);
        this.target.cancelLink.getSelectedStyle().setBgColor(16434353);
        this.target.facebookLink.getPressedStyle().setBgColor(14414837);
        this.target.twitterLink.getPressedStyle().setBgColor(14414837);
        this.target.cancelLink.getPressedStyle().setBgColor(16434353);
        panel.add(this.target.facebookLink);
        panel.add(this.target.twitterLink);
        panel.add(this.target.cancelLink);
        this.target.shareMenu.add(panel);
        // Both position arguments are half the display height minus 30; a display height of 320
        // gives 130 for each.
        this.target.shareMenu.setBounds(Display.getInstance().getHeight() / 2 - 30, Display.getInstance().getHeight() / 2 - 30, 10, 10, true, true);
    }
}
