package unnamed;

/**
 * NewsListScreen's name for the NewsFeedLoader callback.
 */
public interface NewsListCallback extends NewsFeedListener {
}
