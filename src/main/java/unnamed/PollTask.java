/*
 * Timer task that, on every run, calls the owner's autoRefresh with the owner's refreshEnabled
 * value as read at that moment.
 */
package unnamed;

import java.util.TimerTask;

final class PollTask extends TimerTask {
    private HomeScreen owner;

    PollTask(HomeScreen owner) {
        this.owner = owner;
        
    }

    public final void run() {
    	owner.autoRefresh(owner.refreshEnabled);
    }    
}
