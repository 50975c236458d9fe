/*
 * Downloads one news item as JSON over HTTP on a background thread and reports it to a callback:
 * first the item itself via onNewsDetail, then each related link via onRelatedLink.
 * fetchNewsDetail starts a NewsFetchThread, which runs loadNewsDetail and then calls the
 * listener's onFinished. attach must be called first, as the load and the thread read the listener
 * and the MIDlet from its fields.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Loads a news detail and its related links;
 * the actual work is done in separate thread.
 */
public final class NewsFetcher {

    protected NewsCallback listener;

    /**
     * Static, so the count is shared by every NewsFetcher and keeps growing across fetches; in
     * this class it is only incremented, never reset.
     */
    private static int relatedLinkCount = 0;
    private CricBuzz midlet;

    public NewsFetcher() {
    }

    public final void attach(NewsCallback listener, CricBuzz midlet) {
        this.listener = listener;
        this.midlet = midlet;
    }

    public final void fetchNewsDetail(String url) {
        new NewsFetchThread(this, url).start(); //runs task
    }

    protected final void loadNewsDetail(String url) {
        StringBuffer sb = new StringBuffer();
        InputStream is = null;
        HttpConnection conn = null;
        System.out.println("News Detail URL == " + url);
        try {

            conn = (HttpConnection) Connector.open(url);
            // The status code is only printed; a response with any status is still read and parsed
            // the same way.
            int status = conn.getResponseCode();
            System.out.println("status == " + status);

            is = conn.openInputStream();

            int ch;
            while ((ch = is.read()) != -1) {
                sb.append((char) ch);
            }

        } catch (SecurityException se) {
            AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
            midlet.notifyDestroyed();
            System.out.println("security exception:" + se);
        } catch (NullPointerException ne) {
            System.out.println("null pointer excception:" + ne);
        } catch (IOException ie) {
            System.out.println("io exception:" + ie);
        }

        try {
            conn.close();
            is.close();
        } catch (Exception cee) {
            System.out.println("Error in MainJsonParser Connection close:" + cee);
            cee.printStackTrace();
        }

        NewsDetail detail = new NewsDetail();
        String data = sb.toString();
        JsonObject jsonObject;
        try {
            // The body must be a single JSON object; id, hline, header.location and header.date
            // are read before any callback, so if any of these reads throws, neither onNewsDetail
            // nor any related link is reported.
            jsonObject = new JsonObject(data);

            detail.id = jsonObject.getString("id");
            System.out.println(detail.id);
            detail.headline = jsonObject.getString("hline");
            System.out.println(detail.headline);
            JsonObject header = jsonObject.getObject("header");
            detail.location = header.getString("location");
            System.out.println(detail.location);
            detail.date = header.getString("date");
            System.out.println(detail.date);
            JsonArray story = jsonObject.getArray("story");
            // The entries are joined with "<br/>", as the paragraphs within one entry are.
            for (int i = 0; i < story.size(); i++) {
                // For example story ["A","B","C"] gives "A<br/>B<br/>C"; an empty array leaves
                // story unset.
                detail.story = i == 0 ? story.getString(i) : detail.story + "<br/>" + story.getString(i);
            }
            System.out.println("Story>>>>>>>>>>>" + detail.story);
            JsonArray img = jsonObject.getArray("img");
            for (int i = 0; i < img.size(); i++) {

                // Only img[0] is used, for imagePath; later images are skipped, and an empty array
                // leaves imagePath unset.
                if (i == 0) {
                    JsonObject image = img.getObject(i);
                    detail.imagePath = image.getString("ipath");
                    System.out.println(detail.imagePath);
                }
            }
            // The detail is reported before RLinks is read, so a failure among the related links
            // still leaves the detail delivered, and links already sent stay sent.
            listener.onNewsDetail(detail);
            System.out.println("Rlinks==========");

            JsonArray relatedLinks = jsonObject.getArray("RLinks");
            for (int i = 0; i < relatedLinks.size(); i++) {
                Link link = new Link();
                JsonObject related = relatedLinks.getObject(i);

                link.url = related.getString("datapath");

                link.headline = related.getString("hline");
                listener.onRelatedLink(link);
                this.relatedLinkCount = this.relatedLinkCount + 1;
            }

        } catch (JsonException je) {
            System.out.println("Json Data error:" + je);
            je.printStackTrace();
        } catch (NullPointerException ne) {
            System.out.println("null error:" + ne);
        }
    }
}
