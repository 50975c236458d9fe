/*
 * Runs as a thread that fills a ScoreCardScreen's sharePopup field with a non-cyclic Menu
 * containing one Panel, and stores the three ButtonItems it creates in the target's
 * facebookButton, twitterButton and cancelButton fields. The buttons share margin, alignment,
 * width and border settings; only the cancel button's selected and pressed background colour
 * differs. The popup's position comes from the display height read when run executes.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

/**
 * Builds the share popup for a ScoreCardScreen: facebook, twitter and cancel buttons. The buttons
 * report their events to listener.
 */
final class SharePromptThread extends Thread {
    private ScoreCardScreen target;
    private final ScoreCardScreen listener;
    
    SharePromptThread(ScoreCardScreen target, ScoreCardScreen listener) {
        this.target = target;
        this.listener = listener;
    }
    
    public final void run() {
        // Each run replaces sharePopup and the three button fields on target.
        target.sharePopup = new Menu();
        target.sharePopup.setCyclic(false);
        target.sharePopup.setLayout(new Layout(1));
        target.sharePopup.getStyle().setBgColor(13421772);
        // The menu border uses the same four colour values as the menus built by
        // CommentaryMenuThread and ScheduleMenuThread.
        final ColorScheme scheme = ColorScheme.create(14427686, 11241865, 11241865, 14427686);
        target.sharePopup.getStyle().setBorder(scheme);
        Panel panel = new Panel(new Layout(1));
        panel.getStyle().setBorder(ColorScheme.empty());
        // The panel background uses the same colour value as the menu background and has no
        // border.
        panel.getStyle().setBgPainter(new Border(13421772, 13421772, false));
        panel.getSelectedStyle().setMargin(0);
        target.facebookButton = new ButtonItem(Images.get("facebook"));
        target.twitterButton = new ButtonItem(Images.get("twitter"));
        target.cancelButton = new ButtonItem(Images.get("cancel"));
        target.facebookButton.getStyle().setMargin(0);
        target.twitterButton.getStyle().setMargin(0);
        target.cancelButton.getStyle().setMargin(0);
        // All three buttons report to the same listener, so the event source is what distinguishes
        // them.
        target.facebookButton.addListener(listener);
        target.twitterButton.addListener(listener);
        target.cancelButton.addListener(listener);
        target.facebookButton.setAlignment(4);
        target.twitterButton.setAlignment(4);
        target.cancelButton.setAlignment(4);
        target.facebookButton.getStyle().setBorder(ColorScheme.empty());
        target.twitterButton.getStyle().setBorder(ColorScheme.empty());
        target.cancelButton.getStyle().setBorder(ColorScheme.empty());
        // Each button is a quarter of the screen width plus 15; screen width 320 gives 80 + 15 =
        // 95.
        target.facebookButton.setWidth(CricBuzz.screenWidth / 4 + 15);
        target.twitterButton.setWidth(CricBuzz.screenWidth / 4 + 15);
        target.cancelButton.setWidth(CricBuzz.screenWidth / 4 + 15);
        // Selected and pressed states get rounded borders over an otherwise empty border.
        target.facebookButton.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        target.twitterButton.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        target.cancelButton.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        target.facebookButton.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        target.twitterButton.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        target.cancelButton.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        target.facebookButton.getSelectedStyle().setBgColor(14414837);
        target.twitterButton.getSelectedStyle().setBgColor(14414837);
        target.cancelButton.getSelectedStyle().setBgColor(16434353);
        target.facebookButton.getPressedStyle().setBgColor(14414837);
        target.twitterButton.getPressedStyle().setBgColor(14414837);
        target.cancelButton.getPressedStyle().setBgColor(16434353);
        panel.add(target.facebookButton);
        panel.add(target.twitterButton);
        panel.add(target.cancelButton);
        target.sharePopup.add(panel);
        // Both position arguments equal half the display height minus 30, so a height of 400 gives
        // 170.
        target.sharePopup.setBounds(Display.getInstance().getHeight() / 2 - 30, Display.getInstance().getHeight() / 2 - 30, 10, 10, true, true);
    }
}
