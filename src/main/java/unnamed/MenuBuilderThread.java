/*
 * Builds the popup menu for a MatchListScreen on its own thread and stores the menu, buttons and
 * separators in the screen's package fields. The buttons send their events to listener, whose
 * onCommand identifies them by comparing the source against those same fields.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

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
		screen.popupMenu = new Menu();
		screen.popupMenu.setCyclic(true);
		screen.popupMenu.setLayout(new Layout(2));
		screen.popupMenu.getStyle().setBgColor(0xf9f9f9);
		ColorScheme colors = ColorScheme.create(0xdc2626, 0xab8989, 0xab8989, 0xdc2626);
		screen.popupMenu.getStyle().setBorder(colors);
		screen.homeItem = new ButtonBar("Home");
		screen.newsItem = new ButtonBar("News");
		screen.exitItem = new ButtonBar("Exit");
		// Screens wider than 240 pixels get the DlgLine1 divider image, and narrower screens get
		// DlgLine.
		for(int i = 0;i < screen.separators.length;i++)
		{
			screen.separators[i] = new ListItem();
			screen.separators[i].setAlignment(1);
			if(CricBuzz.screenWidth > 240)
				screen.separators[i].getHandler().setBgImage(Images.get("DlgLine1"));
			else
				screen.separators[i].getHandler().setBgImage(Images.get("DlgLine"));
		}
		// The menu order is Home, divider, News, divider, Exit.
		screen.popupMenu.add(screen.homeItem);
		screen.popupMenu.add(screen.separators[0]);
		screen.popupMenu.add(screen.newsItem);
		screen.popupMenu.add(screen.separators[1]);
		screen.popupMenu.add(screen.exitItem);
		screen.homeItem.setListener(listener);
		screen.newsItem.setListener(listener);
		screen.exitItem.setListener(listener);
		screen.popupMenu.setBounds(30, 30, 20, 20, true, true);
	}
}
