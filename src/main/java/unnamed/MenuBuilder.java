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
		ColorScheme col = ColorScheme.create(14427686,11241865,11241865,14427686);
		screen.menuScreen.getStyle().setBorder(col);
		
		screen.refreshCommand = new ButtonBar("Refresh");
		screen.scorecardCommand = new ButtonBar("Scorecard");
		screen.homeCommand = new ButtonBar("Home");
		screen.newsCommand = new ButtonBar("News");
		screen.scheduleCommand = new ButtonBar("Schedule");
		screen.shareCommand = new ButtonBar("Share the app");
		screen.exitCommand = new ButtonBar("Exit");
		// Six separator lines: 5 follows Refresh, 0 follows Scorecard, 1 to 4 follow Home, News,
		// Schedule and Share; Exit gets none.
		for (int r = 0; r < screen.dialogLines.length; r++) {
			screen.dialogLines[r] = new ListItem();
			screen.dialogLines[r].setHeight(1);
			if(CricBuzz.screenWidth>240)
			{
				screen.dialogLines[r].getStyle().setBgImage(Images.get("DlgLine1"));
			}
			else
			{
				screen.dialogLines[r].getStyle().setBgImage(Images.get("DlgLine"));
			}
			
		}
		// Refresh is offered only for "inprogress", although the timer also runs in innings break
		// and lunch.
		if (screen.matchData.state.equals("inprogress")) {
			screen.menuScreen.add(screen.refreshCommand);
			screen.menuScreen.add(screen.dialogLines[5]);
		}
		// Scorecard is hidden for preview matches, matching the screen, which shows no score block
		// then.
		if (!screen.matchData.state.equals("preview")) {
			screen.menuScreen.add(screen.scorecardCommand);
			screen.menuScreen.add(screen.dialogLines[0]);
		}
		screen.menuScreen.add(screen.homeCommand);
		screen.menuScreen.add(screen.dialogLines[1]);
		screen.menuScreen.add(screen.newsCommand);
		screen.menuScreen.add(screen.dialogLines[2]);
		screen.menuScreen.add(screen.scheduleCommand);
		screen.menuScreen.add(screen.dialogLines[3]);
		screen.menuScreen.add(screen.shareCommand);
		screen.menuScreen.add(screen.dialogLines[4]);
		screen.menuScreen.add(screen.exitCommand);
		screen.refreshCommand.addListener((CommandListener) listener);
		screen.scorecardCommand.addListener((CommandListener) listener);
		screen.homeCommand.addListener((CommandListener) listener);
		screen.newsCommand.addListener((CommandListener) listener);
		screen.scheduleCommand.addListener((CommandListener) listener);
		screen.shareCommand.addListener((CommandListener) listener);
		screen.exitCommand.addListener((CommandListener) listener);
		screen.menuScreen.setBounds(30, 30, 20, 20, true, true);
	}

	/**
	 * The first argument owns the menu fields; the second receives the button events.
	 */
	MenuBuilder(CommentaryScreen commentaryscreen, CommentaryScreen commentaryscreen1) {
		screen = commentaryscreen;
		listener = commentaryscreen1;
	}

	private CommentaryScreen screen;

	private final CommentaryScreen listener;
}
