package unnamed;

/**
 * Callback of NewsFeedLoader: addItem gets each story of the index, decodeItems follows the fetch,
 * whether it succeeded or not.
 */
public interface NewsFeedListener {
    void addItem(Link link);

    void decodeItems();
}
