package unnamed;

import in.cricbuzz.midlet.CricBuzz;

/**
 * Builds the pop-up menu on its own thread, recreating the Menu and every button each time, so
 * handleCommand compares against the newest set.
 */
final class MenuBuilder extends Thread {
	public final void run() {
		
		screen.menuScreen = new Menu();
		screen.menuScreen.m(true);
		screen.menuScreen.a(new Layout(2));
		screen.menuScreen.p().a(0x00f9f9f9);
		ColorScheme col = ColorScheme.b(14427686,11241865,11241865,14427686);
		screen.menuScreen.p().a(col);
		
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
			screen.dialogLines[r].g(1);
			if(CricBuzz.a>240)
			{
				screen.dialogLines[r].p().a(Strings.a("DlgLine1"));
			}
			else
			{
				screen.dialogLines[r].p().a(Strings.a("DlgLine"));
			}
			
		}
		// Refresh is offered only for "inprogress", although the timer also runs in innings break
		// and lunch.
		if (screen.matchData.n.equals("inprogress")) {
			screen.menuScreen.d(screen.refreshCommand);
			screen.menuScreen.d(screen.dialogLines[5]);
		}
		// Scorecard is hidden for preview matches, matching the screen, which shows no score block
		// then.
		if (!screen.matchData.n.equals("preview")) {
			screen.menuScreen.d(screen.scorecardCommand);
			screen.menuScreen.d(screen.dialogLines[0]);
		}
		screen.menuScreen.d(screen.homeCommand);
		screen.menuScreen.d(screen.dialogLines[1]);
		screen.menuScreen.d(screen.newsCommand);
		screen.menuScreen.d(screen.dialogLines[2]);
		screen.menuScreen.d(screen.scheduleCommand);
		screen.menuScreen.d(screen.dialogLines[3]);
		screen.menuScreen.d(screen.shareCommand);
		screen.menuScreen.d(screen.dialogLines[4]);
		screen.menuScreen.d(screen.exitCommand);
		screen.refreshCommand.a((CommandListener) listener);
		screen.scorecardCommand.a((CommandListener) listener);
		screen.homeCommand.a((CommandListener) listener);
		screen.newsCommand.a((CommandListener) listener);
		screen.scheduleCommand.a((CommandListener) listener);
		screen.shareCommand.a((CommandListener) listener);
		screen.exitCommand.a((CommandListener) listener);
		screen.menuScreen.a(30, 30, 20, 20, true, true);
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
