/*
 * On each timer tick, passes the screen's autoRefresh flag to setAutoRefresh: fetch again, or
 * cancel.
 */
package unnamed;

import java.util.TimerTask;

final class RefreshTask extends TimerTask
{
	
	public final void run() {
		screen.setAutoRefresh(screen.autoRefresh);
	}

	RefreshTask(CommentaryScreen commentaryscreen) {
		screen = commentaryscreen;
	}
	
	private CommentaryScreen screen;
}
