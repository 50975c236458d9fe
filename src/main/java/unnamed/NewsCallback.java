package unnamed;

/**
 * Callback of NewsFetcher: onNewsDetail gets the story, then onRelatedLink each related story;
 * onFinished follows the fetch, whether it succeeded or not.
 */
public interface NewsCallback {
    void onNewsDetail(NewsDetail detail);

    void onRelatedLink(Link link);

    void onFinished();
}
