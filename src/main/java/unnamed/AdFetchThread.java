/*
 * Background thread that runs the owner's ad load for one URL, swallows any exception from it,
 * then signals completion to the owner's listener.
 */
package unnamed;

final class AdFetchThread extends Thread {

    private AdFetcher owner;
    private final String url;

    AdFetchThread(AdFetcher owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    public final void run() {
        try {
            owner.loadAds(url);
        } catch (Exception e) {
        }
        // Signal the task completion :)
        this.owner.listener.onFinished();
    }
}
