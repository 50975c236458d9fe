package unnamed;

/**
 * The URLs the screens and loaders fetch. splashUrl, adUrl and matchFeedUrl come from the JAD
 * attribute Feed-Base-URL (setBase); the data URLs from the match feed's settings.links
 * (MatchFeedLoader); the page-ad URLs from the splash ad rotation (SplashScreen.applyUrls).
 * Each stays null until it is written.
 */
public class Config {
    /** Splash config: display, imageUrl, clickURL. */
    public static String splashUrl;
    /** Page-ad rotation: [{adRotate: {page: [...]}}]. */
    public static String adUrl;
    /** Home feed: settings.links and liveMatches. */
    public static String matchFeedUrl;

    /** MATCHES_DETAIL_URL: a match directory and "commentary.json" / "scorecard.json" follow. */
    public static String matchDataUrl;
    /** NEWS_INDEX_URL: the news list. */
    public static String newsFeedUrl;
    /** NEWS_DETAIL_URL: a story's datapath follows. */
    public static String detailBaseUrl;
    /** NEWS_DETAIL_IMAGE_URL: a story image's ipath follows. */
    public static String newsDetailImageUrl;
    /** FLAGS_URL: teamId + "_50.png" follows. */
    public static String flagsUrl;
    /** SCHEDULE_URL: the fixtures list. */
    public static String scheduleUrl;
    /** PROFILE_URL: a player's path follows. */
    public static String profileUrl;
    /** PROFILE_IMAGE_URL: a player's image name follows. */
    public static String profileImageUrl;
    /** NEWS_SHARE_URL: the shared article link starts with it. */
    public static String shareBaseUrl;
    /** FEEDBACK_URL: the form fields follow as a query. */
    public static String feedbackUrl;
    /** ARCHIVE_URL: no screen reads it. */
    public static String archiveUrl;

    /** Page ads from the splash ad rotation, by page name. */
    public static String homeUrl;
    public static String newsAdUrl;
    public static String newsDetailAdUrl;
    public static String scoreCardUrl;
    public static String commentaryUrl;
    public static String galleryIndexUrl;
    public static String galleryUrl;
    public static String defaultUrl;

    /**
     * Builds the three start-up URLs from the server's base URL, which ends with "/".
     */
    public static void setBase(String base) {
        splashUrl = base + "splash.json";
        adUrl = base + "adrotation.json";
        matchFeedUrl = base + "livematches.json";
    }
}
