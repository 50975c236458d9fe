package unnamed;

/**
 * Callback of AdLoader: setAd gets the banner's image and click URLs, onAdLoaded follows every
 * fetch, whether it succeeded or not.
 */
public interface UpdateListener {
    void setAd(String imageUrl, String clickUrl);

    void onAdLoaded();
}
