/*
 * Fills the screen's menu fields on a worker thread: it creates a cyclic Menu, seven ButtonBars
 * and six separator lines, adds them in a fixed order and registers listener on every button.
 * Refresh appears only for inprogress matches and Scorecard only when matchData.state is not
 * preview; Home, News, Schedule, Share and Exit always follow.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

/**
 * Builds the pop-up menu on its own thread, recreating the Menu and every button each time, so
 * onCommand compares against the newest set.
 */
final class MenuBuilder extends Thread {
	public final void run() {
		
		screen.menuScreen = new Menu();
		screen.menuScreen.setCyclic(true);
		screen.menuScreen.setLayout(new Layout(2));
		screen.menuScreen.getStyle().setBgColor(0x00f9f9f9);
		screen.menuScreen.getStyle().setBorder(ColorScheme.create(14427686,11241865,11241865,14427686));
		
		screen.refreshCommand = new ButtonBar("Refresh");
		screen.scorecardCommand = new ButtonBar("Scorecard");
		screen.homeCommand = new ButtonBar("Home");
		screen.newsCommand = new ButtonBar("News");
		screen.scheduleCommand = new ButtonBar("Schedule");
		screen.shareCommand = new ButtonBar("Share the app");
		screen.exitCommand = new ButtonBar("Exit");
		for (int r = 0; r < screen.menuSeparators.length; r++) {
			screen.menuSeparators[r] = new ListItem();
			screen.menuSeparators[r].setHeight(1);
			// Screens wider than 240 pixels get the DlgLine1 separator image, the others DlgLine.
			if(CricBuzz.screenWidth>240)
			{
				screen.menuSeparators[r].getStyle().setBgImage(Images.get("DlgLine1"));
			}
			else
			{
				screen.menuSeparators[r].getStyle().setBgImage(Images.get("DlgLine"));
			}
			
		}
		// Reads matchData, so setMatchInfo must have run before the menu opens.
		if (screen.matchData.state.equals("inprogress")) {
			screen.menuScreen.add(screen.refreshCommand);
			screen.menuScreen.add(screen.menuSeparators[5]);
		}
		if (!screen.matchData.state.equals("preview")) {
			screen.menuScreen.add(screen.scorecardCommand);
			screen.menuScreen.add(screen.menuSeparators[0]);
		}
		screen.menuScreen.add(screen.homeCommand);
		screen.menuScreen.add(screen.menuSeparators[1]);
		screen.menuScreen.add(screen.newsCommand);
		screen.menuScreen.add(screen.menuSeparators[2]);
		screen.menuScreen.add(screen.scheduleCommand);
		screen.menuScreen.add(screen.menuSeparators[3]);
		screen.menuScreen.add(screen.shareCommand);
		screen.menuScreen.add(screen.menuSeparators[4]);
		screen.menuScreen.add(screen.exitCommand);
		// Listeners are attached even to buttons that were not added, such as Refresh outside
		// inprogress.
		screen.refreshCommand.addListener(listener);
		screen.scorecardCommand.addListener(listener);
		screen.homeCommand.addListener(listener);
		screen.newsCommand.addListener(listener);
		screen.scheduleCommand.addListener(listener);
		screen.shareCommand.addListener(listener);
		screen.exitCommand.addListener(listener);
		screen.menuScreen.setBounds(30, 30, 20, 20, true, true);
	}

	MenuBuilder(CommentaryScreen owner, CommentaryScreen commandListener) {
		screen = owner;
		listener = commandListener;
	}

	private CommentaryScreen screen;

	private final CommentaryScreen listener;
}
