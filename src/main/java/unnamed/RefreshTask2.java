package unnamed;

import java.util.TimerTask;

final class RefreshTask2 extends TimerTask {
    private ScoreCardScreen target;
    
    RefreshTask2(ScoreCardScreen target) {
        this.target = target;
    }
    
    /**
     * On each timer tick, reapplies the current static refreshEnabled flag.
     */
    public final void run() {
        this.target.setAutoRefresh(ScoreCardScreen.refreshEnabled);
    }
}
