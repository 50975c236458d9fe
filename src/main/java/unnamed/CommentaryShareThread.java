package unnamed;

import in.cricbuzz.midlet.CricBuzz;

/**
 * Builds the share popup for a CommentaryScreen: one row with facebook, twitter and cancel
 * buttons. It only creates widgets and stores them on target; the buttons report their events to
 * listener.
 */
final class CommentaryShareThread extends Thread {
    private CommentaryScreen target;
    private final CommentaryScreen listener;
    
    CommentaryShareThread(CommentaryScreen target, CommentaryScreen listener) {
        this.target = target;
        this.listener = listener;
    }
    
    public final void run() {
        // Each run replaces modeMenu and the three link fields on target, so only the instances
        // from the latest run are held there.
        this.target.modeMenu = new Menu();
        this.target.modeMenu.setCyclic(false);
        this.target.modeMenu.setLayout(new Layout(1));
        this.target.modeMenu.getStyle().setBgColor(13421772);
        Style style;
        final ColorScheme scheme = ColorScheme.create(14427686, 11241865, 11241865, 14427686);
        (style = this.target.modeMenu.getStyle()).setBorder(scheme);
        final Panel panel;
        (panel = new Panel(new Layout(1))).getStyle().setBorder(ColorScheme.empty());
        panel.getStyle().setBgPainter(new Border(13421772, 13421772, false));
        panel.getSelectedStyle().setMargin(0);
        this.target.facebookLink = new ButtonItem(Images.get("facebook"));
        this.target.twitterLink = new ButtonItem(Images.get("twitter"));
        this.target.secondaryLink = new ButtonItem(Images.get("cancel"));
        this.target.facebookLink.getStyle().setMargin(0);
        this.target.twitterLink.getStyle().setMargin(0);
        this.target.secondaryLink.getStyle().setMargin(0);
        this.target.facebookLink.addListener(this.listener);
        this.target.twitterLink.addListener(this.listener);
        this.target.secondaryLink.addListener(this.listener);
        this.target.facebookLink.setAlignment(4);
        this.target.twitterLink.setAlignment(4);
        this.target.secondaryLink.setAlignment(4);
        this.target.facebookLink.getStyle().setBorder(ColorScheme.empty());
        this.target.twitterLink.getStyle().setBorder(ColorScheme.empty());
        this.target.secondaryLink.getStyle().setBorder(ColorScheme.empty());
        // Each button is a quarter of the screen width plus 15, using integer division. For
        // example, width 240 gives 240/4+15 = 75 per button, or 225 for all three, which fits in
        // one row.
        this.target.facebookLink.setWidth(CricBuzz.screenWidth / 4 + 15);
        this.target.twitterLink.setWidth(CricBuzz.screenWidth / 4 + 15);
        this.target.secondaryLink.setWidth(CricBuzz.screenWidth / 4 + 15);
        this.target.facebookLink.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        this.target.twitterLink.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        this.target.secondaryLink.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        this.target.facebookLink.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        this.target.twitterLink.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        this.target.secondaryLink.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        this.target.facebookLink.getSelectedStyle().setBgColor(14414837);
        this.target.twitterLink.getSelectedStyle().setBgColor(14414837);
        this.target.secondaryLink.getSelectedStyle().setBgColor(16434353);
        this.target.facebookLink.getPressedStyle().setBgColor(14414837);
        this.target.twitterLink.getPressedStyle().setBgColor(14414837);
        this.target.secondaryLink.getPressedStyle().setBgColor(16434353);
        panel.add(this.target.facebookLink);
        panel.add(this.target.twitterLink);
        panel.add(this.target.secondaryLink);
        this.target.modeMenu.add(panel);
        // Both position arguments come from the display height. For example, height 320 gives
        // 320/2-30 = 130 for each.
        this.target.modeMenu.setBounds(Display.getInstance().getHeight() / 2 - 30, Display.getInstance().getHeight() / 2 - 30, 10, 10, true, true);
    }
}
