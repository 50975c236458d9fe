package unnamed;

/**
 * Data holder; its fields are written by the loaders and read by the screens under one name each.
 * One news story as NewsFetcher reads it, shown by NewsDetailsScreen.
 */
public class NewsDetail {
    /** "id": the story id, part of the share link. */
    public String id;
    /** "hline": the headline, HTML allowed. */
    public String headline;
    /** "header.location". */
    public String location;
    /** "header.date". */
    public String date;
    /** The elements of "story" joined with "<br/>": the text, HTML with "<br/>" line breaks. */
    public String story;
    /** "img[0].ipath": the picture path, appended to Config.newsDetailImageUrl. */
    public String imagePath;
}
