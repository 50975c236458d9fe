/*
 * Timer task that wraps owner.perform(). It sets running to true for the duration of the call and
 * records lastRunTime when the call returns. lastRunTime starts at construction time, so it holds
 * a value before the first run.
 */
package unnamed;

import java.util.TimerTask;

final class ThrottleTask extends TimerTask {
    private TimedAction owner;
    public boolean running;
    public long lastRunTime;

    ThrottleTask(TimedAction owner) {
        this.owner = owner;
        this.lastRunTime = System.currentTimeMillis();
    }

    public final void run() {
        // If perform throws, running stays true and lastRunTime keeps its previous value.
        running = true;
        owner.perform();
        running = false;
        lastRunTime = System.currentTimeMillis();
    }

}
