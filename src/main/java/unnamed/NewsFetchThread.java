package unnamed;

final class NewsFetchThread extends Thread {

    private NewsFetcher owner;
    private final String url;

    NewsFetchThread(NewsFetcher owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    /**
     * onFinished follows every fetch, whether loadNewsDetail returned or threw, and comes after
     * any onNewsDetail.
     */
    public final void run() {
        try {
            owner.loadNewsDetail(url);
        } catch (Exception e) {
            NewsCallback cb = this.owner.listener;
        }
        // Signal the task completion :)
        this.owner.listener.onFinished();
    }
}
