package unnamed;

/**
 * Callback of AdFetcher: onAd gets one page-ad link of the rotation, onFinished follows the
 * fetch, whether it succeeded or not.
 */
public interface AdCallback {
    void onAd(Link link);

    void onFinished();
}
