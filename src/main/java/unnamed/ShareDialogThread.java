package unnamed;

import in.cricbuzz.midlet.CricBuzz;

/**
 * Builds the share pop-up on its own thread and stores the menu and its three buttons on the
 * screen's fields, so the screen's listener can match events against those fields.
 */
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
        newsListScreen.bottomMenu = new Menu();
        newsListScreen.bottomMenu.setCyclic(false);
        newsListScreen.bottomMenu.setLayout(new Layout(1));
        newsListScreen.bottomMenu.getStyle().setBgColor(0xcccccc);
        ColorScheme colorscheme = ColorScheme.create(14427686, 0xab8989, 0xab8989, 14427686);
        newsListScreen.bottomMenu.getStyle().setBorder(colorscheme);
        Panel panel = new Panel(new Layout(1));
        panel.getStyle().setBorder(ColorScheme.empty());
        panel.getStyle().setBgPainter(new Border(0xcccccc, 0xcccccc, false));
        panel.getSelectedStyle().setPadding(0);
        // The third button carries the "cancel" label but is stored in relatedCommand, so the
        // listener must look for it under that field name.
        newsListScreen.facebookButton = new ButtonItem(Images.get("facebook"));
        newsListScreen.twitterButton = new ButtonItem(Images.get("twitter"));
        newsListScreen.relatedCommand = new ButtonItem(Images.get("cancel"));
        newsListScreen.facebookButton.getStyle().setPadding(0);
        newsListScreen.twitterButton.getStyle().setPadding(0);
        newsListScreen.relatedCommand.getStyle().setPadding(0);
        // All three buttons report to the same listener, which tells them apart only by comparing
        // against the fields set above.
        newsListScreen.facebookButton.addListener(listener);
        newsListScreen.twitterButton.addListener(listener);
        newsListScreen.relatedCommand.addListener(listener);
        newsListScreen.facebookButton.setAlignment(4);
        newsListScreen.twitterButton.setAlignment(4);
        newsListScreen.relatedCommand.setAlignment(4);
        newsListScreen.facebookButton.getStyle().setBorder(ColorScheme.empty());
        newsListScreen.twitterButton.getStyle().setBorder(ColorScheme.empty());
        newsListScreen.relatedCommand.getStyle().setBorder(ColorScheme.empty());
        // Each button is a quarter of the screen width plus 15 pixels. A 240-pixel screen gives 75
        // per button, or 225 for all three.
        newsListScreen.facebookButton.setWidth(15 + CricBuzz.screenWidth / 4);
        newsListScreen.twitterButton.setWidth(15 + CricBuzz.screenWidth / 4);
        newsListScreen.relatedCommand.setWidth(15 + CricBuzz.screenWidth / 4);
        newsListScreen.facebookButton.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        newsListScreen.twitterButton.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        newsListScreen.relatedCommand.getSelectedStyle().setBorder(ColorScheme.rounded(10, 10));
        newsListScreen.facebookButton.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        newsListScreen.twitterButton.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        newsListScreen.relatedCommand.getPressedStyle().setBorder(ColorScheme.rounded(10, 10));
        newsListScreen.facebookButton.getSelectedStyle().setBgColor(14414837);
        newsListScreen.twitterButton.getSelectedStyle().setBgColor(14414837);
        newsListScreen.relatedCommand.getSelectedStyle().setBgColor(16434353);
        newsListScreen.facebookButton.getPressedStyle().setBgColor(14414837);
        newsListScreen.twitterButton.getPressedStyle().setBgColor(14414837);
        newsListScreen.relatedCommand.getPressedStyle().setBgColor(16434353);
        panel.add(newsListScreen.facebookButton);
        panel.add(newsListScreen.twitterButton);
        panel.add(newsListScreen.relatedCommand);
        newsListScreen.bottomMenu.add(panel);
        // The first two arguments are both half the display height less 30. A 320-pixel-tall
        // display gives 130 for each.
        newsListScreen.bottomMenu.setBounds(Display.getInstance().getHeight() / 2 - 30, Display.getInstance().getHeight() / 2 - 30, 10, 10, true, true);
    }
}
