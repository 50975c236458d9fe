package unnamed;

import in.cricbuzz.midlet.CricBuzz;

/**
 * Builds the top menu on its own thread and leaves it in the screen's topMenu field.
 */
final class HomeMenuThread extends Thread
{

    private NewsListScreen newsListScreen;
    private final NewsListScreen listener;

    HomeMenuThread(NewsListScreen screen, NewsListScreen listener)
    {
        newsListScreen = screen;
        this.listener = listener;
    }

	public final void run()
	{
		newsListScreen.topMenu = new Menu();
		newsListScreen.topMenu.setCyclic(true);
		newsListScreen.topMenu.setLayout(new Layout(2));
		newsListScreen.topMenu.getStyle().setBgColor(0xf9f9f9);
		ColorScheme colorscheme = ColorScheme.create(14427686, 0xab8989, 0xab8989, 14427686);
		newsListScreen.topMenu.getStyle().setBorder(colorscheme);
		newsListScreen.homeCommand = new ButtonBar("Home");
		newsListScreen.scheduleCommand = new ButtonBar("Schedule");
		newsListScreen.shareCommand = new ButtonBar("Share the app");
		newsListScreen.exitCommand = new ButtonBar("Exit");
		// Every separator slot is filled, with a different text key above 240 pixels of width.
		// Slot 0 follows Home, slot 2 Schedule and slot 1 Share.
		for(int i = 0; i < newsListScreen.adButtons.length; i++)
		{
			newsListScreen.adButtons[i] = new ListItem();
			newsListScreen.adButtons[i].setHeight(1);
			if(CricBuzz.screenWidth > 240)
				newsListScreen.adButtons[i].getStyle().setBgImage(Images.get("DlgLine1"));
			else
				newsListScreen.adButtons[i].getStyle().setBgImage(Images.get("DlgLine"));
		}

		newsListScreen.topMenu.add(newsListScreen.homeCommand);
		newsListScreen.topMenu.add(newsListScreen.adButtons[0]);
		newsListScreen.topMenu.add(newsListScreen.scheduleCommand);
		newsListScreen.topMenu.add(newsListScreen.adButtons[2]);
		newsListScreen.topMenu.add(newsListScreen.shareCommand);
		newsListScreen.topMenu.add(newsListScreen.adButtons[1]);
		newsListScreen.topMenu.add(newsListScreen.exitCommand);
		newsListScreen.homeCommand.addListener(listener);
		newsListScreen.scheduleCommand.addListener(listener);
		newsListScreen.shareCommand.addListener(listener);
		newsListScreen.exitCommand.addListener(listener);
		newsListScreen.topMenu.setBounds(30, 30, 20, 20, true, true);
	}
}
