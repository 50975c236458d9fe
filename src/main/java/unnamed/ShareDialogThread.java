/*
 * Builds the share popup for a NewsListScreen on a separate thread. It stores the Menu and its
 * three buttons in the screen's shareMenu, facebookButton, twitterButton and cancelButton fields.
 * The menu holds one panel containing three image buttons loaded from Images under the keys
 * facebook, twitter and cancel. Every button reports to the listener, so that object's handler
 * decides what a tap does.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

final class ShareDialogThread extends Thread
{
    private NewsListScreen newsListScreen;
    private final NewsListScreen listener;

    ShareDialogThread(NewsListScreen screen, NewsListScreen listener)
    {
        newsListScreen = screen;
        this.listener = listener;
    }

    public final void run()
    {
        newsListScreen.shareMenu = new Menu();
        newsListScreen.shareMenu.setCyclic(false);
        newsListScreen.shareMenu.setLayout(new Layout(1));
        newsListScreen.shareMenu.getStyle().setBgColor(0xcccccc);
        ColorScheme menuBorder = ColorScheme.create(14427686, 0xab8989, 0xab8989, 14427686);
        newsListScreen.shareMenu.getStyle().setBorder(menuBorder);
        Panel buttonPanel = new Panel(new Layout(1));
        buttonPanel.getStyle().setBorder(ColorScheme.empty());
        // The panel is painted in the same 0xcccccc that the menu background uses.
        buttonPanel.getStyle().setBgPainter(new Border(0xcccccc, 0xcccccc, false));
        buttonPanel.getSelectedStyle().setPadding(0);
        newsListScreen.facebookButton = new ButtonItem(Images.get("facebook"));
        newsListScreen.twitterButton = new ButtonItem(Images.get("twitter"));
        newsListScreen.cancelButton = new ButtonItem(Images.get("cancel"));
        // In the normal style each button has no padding and no border; the selected and pressed
        // styles get a rounded border and a filled background instead.
        newsListScreen.facebookButton.getStyle().setPadding(0);
        newsListScreen.twitterButton.getStyle().setPadding(0);
        newsListScreen.cancelButton.getStyle().setPadding(0);
        newsListScreen.facebookButton.addListener(listener);
        newsListScreen.twitterButton.addListener(listener);
        newsListScreen.cancelButton.addListener(listener);
        newsListScreen.facebookButton.setAlignment(4);
        newsListScreen.twitterButton.setAlignment(4);
        newsListScreen.cancelButton.setAlignment(4);
        newsListScreen.facebookButton.getStyle().setBorder(ColorScheme.empty());
        newsListScreen.twitterButton.getStyle().setBorder(ColorScheme.empty());
        newsListScreen.cancelButton.getStyle().setBorder(ColorScheme.empty());
        // Width grows with the screen. On a 240-pixel-wide screen each button is 15 + 240/4 = 75
        // pixels, so the three take 225. Integer division drops any remainder, so a width of 250
        // gives 15 + 62 = 77.
        newsListScreen.facebookButton.setWidth(15 + CricBuzz.screenWidth / 4);
        newsListScreen.twitterButton.setWidth(15 + CricBuzz.screenWidth / 4);
        newsListScreen.cancelButton.setWidth(15 + CricBuzz.screenWidth / 4);
        newsListScreen.facebookButton.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        newsListScreen.twitterButton.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        newsListScreen.cancelButton.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        newsListScreen.facebookButton.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        newsListScreen.twitterButton.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        newsListScreen.cancelButton.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        // Facebook and Twitter share one highlight colour for both the selected and pressed
        // states, while Cancel uses a different one.
        newsListScreen.facebookButton.getSelectedStyle().setBgColor(14414837);
        newsListScreen.twitterButton.getSelectedStyle().setBgColor(14414837);
        newsListScreen.cancelButton.getSelectedStyle().setBgColor(16434353);
        newsListScreen.facebookButton.getPressedStyle().setBgColor(14414837);
        newsListScreen.twitterButton.getPressedStyle().setBgColor(14414837);
        newsListScreen.cancelButton.getPressedStyle().setBgColor(16434353);
        buttonPanel.add(newsListScreen.facebookButton);
        buttonPanel.add(newsListScreen.twitterButton);
        buttonPanel.add(newsListScreen.cancelButton);
        newsListScreen.shareMenu.add(buttonPanel);
        // The first two arguments are half the display height minus 30, using integer division: a
        // height of 320 gives 160 - 30 = 130, and 321 also gives 130.
        newsListScreen.shareMenu.setBounds(Display.getInstance().getHeight() / 2 - 30, Display.getInstance().getHeight() / 2 - 30, 10, 10, true, true);
    }
}
