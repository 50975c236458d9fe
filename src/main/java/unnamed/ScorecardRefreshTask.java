/*
 * Timer task that, on each run, passes the static ScoreCardScreen.refreshEnabled flag to the
 * target's setAutoRefresh.
 */
package unnamed;

import java.util.TimerTask;

final class ScorecardRefreshTask extends TimerTask {
    private ScoreCardScreen target;
    
    ScorecardRefreshTask(ScoreCardScreen target) {
        this.target = target;
    }
    
    public final void run() {
        this.target.setAutoRefresh(ScoreCardScreen.refreshEnabled);
    }
}
