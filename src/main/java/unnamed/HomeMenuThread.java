/*
 * Fills a NewsListScreen's action menu on a separate thread by writing straight into the screen's
 * package-visible fields: actionMenu, the four command buttons and menuSeparators. The screen must
 * already have allocated menuSeparators with at least three slots, because indices 0, 1 and 2 are
 * added to the menu. Each button reports to the listener given to the constructor, so taps reach
 * that object's handler.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

/**
 * Builds the action menu on its own thread and leaves it in the screen's actionMenu field.
 */
final class HomeMenuThread extends Thread
{

    private NewsListScreen newsListScreen;
    /**
     * Receives events from all four buttons; it may be a different object from the screen whose
     * fields are filled.
     */
    private final NewsListScreen listener;

    HomeMenuThread(NewsListScreen screen, NewsListScreen listener)
    {
        newsListScreen = screen;
        this.listener = listener;
    }

	public final void run()
	{
		// Each run assigns a new Menu and new buttons, so a second run does not reuse the earlier
		// instances or their listeners.
		newsListScreen.actionMenu = new Menu();
		newsListScreen.actionMenu.setCyclic(true);
		newsListScreen.actionMenu.setLayout(new Layout(2));
		newsListScreen.actionMenu.getStyle().setBgColor(0xf9f9f9);
		ColorScheme menuBorder = ColorScheme.create(14427686, 0xab8989, 0xab8989, 14427686);
		newsListScreen.actionMenu.getStyle().setBorder(menuBorder);
		newsListScreen.homeCommand = new ButtonBar("Home");
		newsListScreen.scheduleCommand = new ButtonBar("Schedule");
		newsListScreen.shareCommand = new ButtonBar("Share the app");
		newsListScreen.exitCommand = new ButtonBar("Exit");
		// Every separator slot is filled, with a different text key above 240 pixels of width.
		// Slot 0 follows Home, slot 2 Schedule and slot 1 Share.
		for(int i = 0; i < newsListScreen.menuSeparators.length; i++)
		{
			newsListScreen.menuSeparators[i] = new ListItem();
			newsListScreen.menuSeparators[i].setHeight(1);
			if(CricBuzz.screenWidth > 240)
				newsListScreen.menuSeparators[i].getStyle().setBgImage(Images.get("DlgLine1"));
			else
				newsListScreen.menuSeparators[i].getStyle().setBgImage(Images.get("DlgLine"));
		}

		newsListScreen.actionMenu.add(newsListScreen.homeCommand);
		newsListScreen.actionMenu.add(newsListScreen.menuSeparators[0]);
		newsListScreen.actionMenu.add(newsListScreen.scheduleCommand);
		newsListScreen.actionMenu.add(newsListScreen.menuSeparators[2]);
		newsListScreen.actionMenu.add(newsListScreen.shareCommand);
		newsListScreen.actionMenu.add(newsListScreen.menuSeparators[1]);
		newsListScreen.actionMenu.add(newsListScreen.exitCommand);
		newsListScreen.homeCommand.addListener(listener);
		newsListScreen.scheduleCommand.addListener(listener);
		newsListScreen.shareCommand.addListener(listener);
		newsListScreen.exitCommand.addListener(listener);
		newsListScreen.actionMenu.setBounds(30, 30, 20, 20, true, true);
	}
}
