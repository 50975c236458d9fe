/*
 * Downloads an ad rotation feed over HTTP on a background thread and reports each page entry to a
 * callback as a Link. fetchAds starts an AdFetchThread, which runs loadAds and then calls the
 * listener's onFinished, so every onAd of one fetch comes before that fetch's onFinished. attach
 * must be called first, as this code reads both fields it sets.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connection;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Loads the page ad rotation entries;
 * the actual work is done in separate thread.
 */
public final class AdFetcher {

    /**
     * Read directly by AdFetchThread after loading, so it must stay visible within the package.
     */
    protected AdCallback listener;
    private CricBuzz midlet;

    public final void attach(AdCallback listener, CricBuzz midlet) {
        this.listener = listener;
        this.midlet = midlet;
    }

    public final void fetchAds(String url) {
        new AdFetchThread(this, url).start(); //runs task
    }

    protected final void loadAds(String url) {
        StringBuffer sb = new StringBuffer();
        InputStream is = null;
        Connection conn = null;
        Log.log(url);
        try {

            conn = (HttpConnection) Connector.open(url);

            is = ((HttpConnection) conn).openInputStream();

            // Each byte read becomes one char; if reading fails part way, the partial text still
            // goes on to parsing.
            int ch;
            while ((ch = is.read()) != -1) {
                sb.append((char) ch);
            }

        } catch (SecurityException se) {
                    AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
            midlet.notifyDestroyed();            Log.log("security exception:" + se);
        } catch (NullPointerException ne) {
            Log.log("null pointer excception:" + ne);
        } catch (IOException ie) {
            Log.log("io exception:" + ie);
        }

        try {
            // When the open failed, conn is null; the exception from close falls into the general
            // catch and parsing still runs on the empty buffer.
            conn.close();
            is.close();
        } catch (ConnectionNotFoundException cee) {
            Log.log("Error in PageAdParser Connection close:" + cee);
            AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
            cee.printStackTrace();
        } catch (Exception cee) {
            Log.log("Error in PageAdParser Connection close:" + cee);
        }


        String data = sb.toString();
        JsonArray jContainer = null;
        JsonObject jsonObject;
        JsonObject jadRotate;
        JsonArray jpage;

        try {
            // Expects a JSON array whose element 0 holds adRotate.page, an array of entries each
            // with a name and a provider array.
            jContainer = new JsonArray(data);
            jsonObject = jContainer.getObject(0);
            jadRotate = jsonObject.getObject("adRotate");
            
            jpage = jadRotate.getArray("page");
            // Each entry is reported at once; an exception part way ends the loop, so earlier
            // entries stay reported and later ones are dropped.
            for (int i = 0; i < jpage.size(); i++) {
                Link link = new Link();
                JsonObject obj = jpage.getObject(i);
                if (obj.has("name")) 
                link.key = obj.getString("name");
                if (obj.has("provider")) {
                JsonArray provider = obj.getArray("provider");
                Object first = provider.get(0);
                // Only an object at provider index 0 yields a url; otherwise the Link is still
                // reported without one, and without a key if name was absent.
                JsonObject firstObject = first instanceof JsonObject ? (JsonObject) first : null;
                if (firstObject != null) {
                JsonObject firstProvider = provider.getObject(0);
                if (firstProvider.has("name")){
                    firstProvider.getString("name");
                 }
                    if (firstProvider.has("url"))
                     link.url = firstProvider.getString("url");
                } else {
                    System.out.println("Nothing");
                    }
                }
                listener.onAd(link);
           }


        } catch (JsonException je) {
            Log.log("Json Data error:" + je);
            je.printStackTrace();
        } catch (NullPointerException ne) {
            Log.log("null error:" + ne);
        }
    }
}
