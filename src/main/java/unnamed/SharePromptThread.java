package unnamed;

import in.cricbuzz.midlet.CricBuzz;

/**
 * Builds the share popup for a ScoreCardScreen: facebook, twitter and a cancel-image button stored
 * as backToLiveCommand. The buttons report their events to listener.
 */
final class SharePromptThread extends Thread {
    private ScoreCardScreen target;
    private final ScoreCardScreen listener;
    
    SharePromptThread(ScoreCardScreen target, ScoreCardScreen listener) {
        this.target = target;
        this.listener = listener;
    }
    
    public final void run() {
        // Each run replaces inningsTabsSecond and the three button fields on target.
        target.inningsTabsSecond = new Menu();
        target.inningsTabsSecond.setCyclic(false);
        target.inningsTabsSecond.setLayout(new Layout(1));
        target.inningsTabsSecond.getStyle().setBgColor(13421772);
        Style style;
        final ColorScheme scheme = ColorScheme.create(14427686, 11241865, 11241865, 14427686);
        (style = target.inningsTabsSecond.getStyle()).setBorder(scheme);
        final Panel panel;
        (panel = new Panel(new Layout(1))).getStyle().setBorder(ColorScheme.empty());
        panel.getStyle().setBgPainter(new Border(13421772, 13421772, false));
        panel.getSelectedStyle().setMargin(0);
        target.facebookCommand = new ButtonItem(Images.get("facebook"));
        target.twitterCommand = new ButtonItem(Images.get("twitter"));
        target.backToLiveCommand = new ButtonItem(Images.get("cancel"));
        target.facebookCommand.getStyle().setMargin(0);
        target.twitterCommand.getStyle().setMargin(0);
        target.backToLiveCommand.getStyle().setMargin(0);
        target.facebookCommand.addListener((CommandListener)listener);
        target.twitterCommand.addListener((CommandListener)listener);
        target.backToLiveCommand.addListener((CommandListener)listener);
        target.facebookCommand.setAlignment(4);
        target.twitterCommand.setAlignment(4);
        target.backToLiveCommand.setAlignment(4);
        target.facebookCommand.getStyle().setBorder(ColorScheme.empty());
        target.twitterCommand.getStyle().setBorder(ColorScheme.empty());
        target.backToLiveCommand.getStyle().setBorder(ColorScheme.empty());
        // Each button is a quarter of the screen width plus 15, using integer division. For
        // example, width 240 gives 75 per button and 225 for the row.
        target.facebookCommand.setWidth(CricBuzz.screenWidth / 4 + 15);
        target.twitterCommand.setWidth(CricBuzz.screenWidth / 4 + 15);
        target.backToLiveCommand.setWidth(CricBuzz.screenWidth / 4 + 15);
        target.facebookCommand.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        target.twitterCommand.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        target.backToLiveCommand.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        target.facebookCommand.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        target.twitterCommand.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        target.backToLiveCommand.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        target.facebookCommand.getSelectedStyle().setBgColor(14414837);
        target.twitterCommand.getSelectedStyle().setBgColor(14414837);
        target.backToLiveCommand.getSelectedStyle().setBgColor(16434353);
        target.facebookCommand.getPressedStyle().setBgColor(14414837);
        target.twitterCommand.getPressedStyle().setBgColor(14414837);
        target.backToLiveCommand.getPressedStyle().setBgColor(16434353);
        panel.add(target.facebookCommand);
        panel.add(target.twitterCommand);
        panel.add(target.backToLiveCommand);
        target.inningsTabsSecond.add(panel);
        // Both position arguments come from the display height. For example, height 320 gives 130
        // for each.
        target.inningsTabsSecond.setBounds(Display.getInstance().getHeight() / 2 - 30, Display.getInstance().getHeight() / 2 - 30, 10, 10, true, true);
    }
}
