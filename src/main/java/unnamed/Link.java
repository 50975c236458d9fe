package unnamed;

/**
 * Data holder; its fields are written by the loaders and read by the screens under one name each.
 * A news story of the index (NewsFeedLoader, read by NewsListScreen and NewsListPanel), a related
 * story of a detail (NewsFetcher, read by RelatedNewsScreen), or a page ad of the splash ad
 * rotation (AdFetcher, read by SplashScreen).
 */
public class Link {
    /** Story: "datapath", appended to Config.detailBaseUrl. Page ad: "provider[].url". */
    public String url;
    /** Story: "hline", HTML allowed. */
    public String headline;
    /** Index story: "header.relatedStoriesCount"; "0" hides the related line. */
    public String relatedCount;
    /** Index story: "img.ipath", the thumbnail URL. */
    public String imagePath;
    /** Index story: the thumbnail loaded from imagePath by NewsListScreen. */
    public TextUtil thumbnail;
    /** Page ad: "name", the page key ("Home", "NewsIndex", "NewsDetail", ..., "default"). */
    public String key;
}
