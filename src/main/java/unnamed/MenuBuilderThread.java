package unnamed;

import in.cricbuzz.midlet.CricBuzz;

/**
 * Builds the popup menu and stores its buttons in the screen's fields. onCommand compares incoming
 * commands against those fields.
 */
final class MenuBuilderThread extends Thread
{
	private MatchListScreen screen;
	private final MatchListScreen listener;
	
	MenuBuilderThread(MatchListScreen screen, MatchListScreen listener)
	{
		this.screen = screen;
		this.listener = listener;
	}
	
	public final void run()
	{
		screen.mainScreen = new Menu();
		screen.mainScreen.setCyclic(true);
		screen.mainScreen.setLayout(new Layout(2));
		screen.mainScreen.getStyle().setBgColor(0xf9f9f9);
		ColorScheme colors = ColorScheme.create(0xdc2626, 0xab8989, 0xab8989, 0xdc2626);
		screen.mainScreen.getStyle().setBorder(colors);
		screen.homeItem = new ButtonBar("Home");
		screen.newsItem = new ButtonBar("News");
		screen.exitItem = new ButtonBar("Exit");
		// Three separator entries are made. Only entries 0 and 1 are appended, between the three
		// buttons.
		for(int i = 0;i < screen.menuEntries.length;i++)
		{
			screen.menuEntries[i] = new ListItem();
			screen.menuEntries[i].setAlignment(1);
			// Screens wider than 240 pixels use the DlgLine1 text.
			if(CricBuzz.screenWidth > 240)
				screen.menuEntries[i].getHandler().setBgImage(Images.get("DlgLine1"));
			else
				screen.menuEntries[i].getHandler().setBgImage(Images.get("DlgLine"));
		}
		screen.mainScreen.add(screen.homeItem);
		screen.mainScreen.add(screen.menuEntries[0]);
		screen.mainScreen.add(screen.newsItem);
		screen.mainScreen.add(screen.menuEntries[1]);
		screen.mainScreen.add(screen.exitItem);
		screen.homeItem.setListener(listener);
		screen.newsItem.setListener(listener);
		screen.exitItem.setListener(listener);
		screen.mainScreen.setBounds(30, 30, 20, 20, true, true);
	}
}
