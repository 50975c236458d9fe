/*
 * Background thread that runs the fetcher's news detail load for one URL, swallows any exception
 * from it, then signals completion to the fetcher's listener.
 */
package unnamed;

final class NewsFetchThread extends Thread {

    private NewsFetcher fetcher;
    private final String url;

    NewsFetchThread(NewsFetcher fetcher, String url) {
        this.fetcher = fetcher;
        this.url = url;
    }

    public final void run() {
        try {
            fetcher.loadNewsDetail(url);
        } catch (Exception e) {
        }
        // Signal the task completion :)
        this.fetcher.listener.onFinished();
    }
}
