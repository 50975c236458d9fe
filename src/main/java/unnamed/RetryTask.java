/*
 * Timer task that calls the owner's reloadPage on its first run. On any later run it cancels
 * itself and then calls openScoreCards.
 */
package unnamed;

import java.util.TimerTask;

final class RetryTask extends TimerTask {
    private SplashScreen owner;
    private int counter;

    public RetryTask(SplashScreen owner) {
        counter = 0;
        this.owner = owner;
    }
 
    public final void run() {
    	System.out.println("counter-----"+counter);

        // counter goes from 0 to 1 after the reload, so every later run takes the else branch.
        if (counter == 0) {
            owner.reloadPage();
            counter++;
        } else {
            cancel();
            owner.openScoreCards();
        }
    }
}
