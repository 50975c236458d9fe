/*
 * Timer task that, on each run, passes the owner's current refreshEnabled flag to the owner's
 * autoRefresh.
 */
package unnamed;

import java.util.TimerTask;

final class PollTimerTask extends TimerTask {
	private HomeScreen owner;

	PollTimerTask(HomeScreen owner) {
		this.owner = owner;

	}

	public final void run() {
		owner.autoRefresh(owner.refreshEnabled);

	}

}
