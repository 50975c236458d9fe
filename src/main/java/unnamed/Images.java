package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Named images: get(key) loads the jar resource "/" + key + ".png" once and
 * keeps it. A missing resource gives an empty TextUtil.
 */
public class Images {
    private static Hashtable images = new Hashtable();

    public static synchronized TextUtil get(String key) {
        TextUtil result = (TextUtil) images.get(key);
        if (result == null) {
            result = new TextUtil();
            try {
                result.image = Image.createImage("/" + key + ".png");
            } catch (Exception e) {
                System.out.println("Image resource missing: " + key + " " + e);
            }
            images.put(key, result);
        }
        return result;
    }
}
