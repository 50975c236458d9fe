/*
 * Wraps an lcdui Image that loadImage fills from a URL and that scale copies into a resampled one.
 * fetch reads the whole HTTP body into memory before decoding it. Every accessor treats a null
 * image as zero-sized instead of failing, so callers can lay out before or without a loaded image.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;

/**
 * The image type, despite its name: wraps an lcdui Image. The static loaders fetch a PNG over HTTP;
 * a failed load gives an empty TextUtil whose isLoaded() is false, never an exception.
 */
public class TextUtil {
    javax.microedition.lcdui.Image image;

    public static TextUtil loadImage(String url) {
        TextUtil result = new TextUtil();
        // fetch returns null on any failure, so the result then stays unloaded.
        result.image = fetch(url);
        return result;
    }

    public int getWidth() {
        return image == null ? 0 : image.getWidth();
    }

    public int getHeight() {
        return image == null ? 0 : image.getHeight();
    }

    public boolean isLoaded() {
        return image != null;
    }

    /**
     * Returns a new image resampled (nearest pixel) to width x height; an empty image stays empty.
     */
    public TextUtil scale(int width, int height) {
        TextUtil result = new TextUtil();
        // createRGBImage rejects a zero or negative size, so such a request also gets the empty
        // image.
        if (image == null || width <= 0 || height <= 0)
            return result;
        int sourceWidth = image.getWidth();
        int sourceHeight = image.getHeight();
        int[] source = new int[sourceWidth * sourceHeight];
        image.getRGB(source, 0, sourceWidth, 0, 0, sourceWidth, sourceHeight);
        int[] target = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Each target row takes the source row at the same proportion, rounded down, as an
            // offset into the flat pixel array; e.g. sourceHeight 10, height 4: y 3 reads source
            // row 30/4 = 7.
            int row = (y * sourceHeight / height) * sourceWidth;
            for (int x = 0; x < width; x++)
                target[y * width + x] = source[row + x * sourceWidth / width];
        }
        // Passing true keeps the alpha byte of each ARGB pixel that getRGB read, so transparent
        // parts stay transparent.
        result.image = Image.createRGBImage(target, width, height, true);
        return result;
    }

    private static Image fetch(String url) {
        HttpConnection connection = null;
        InputStream in = null;
        try {
            connection = (HttpConnection) Connector.open(url);
            // Any status other than 200 gives null without reading the body.
            if (connection.getResponseCode() != HttpConnection.HTTP_OK)
                return null;
            in = connection.openInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            // read gives -1 only at the end of the stream, so the body is copied in 1 KB chunks
            // without needing its length.
            while ((count = in.read(buffer)) != -1)
                bytes.write(buffer, 0, count);
            byte[] data = bytes.toByteArray();
            // A body that is not a decodable image makes createImage throw, which the catch below
            // turns into null.
            return Image.createImage(data, 0, data.length);
        } catch (Exception e) {
            System.out.println("Image load failed: " + url + " " + e);
            return null;
        } finally {
            // The stream is closed before its connection; errors while closing are dropped so they
            // cannot replace the value already returned.
            try {
                if (in != null)
                    in.close();
                if (connection != null)
                    connection.close();
            } catch (Exception e) {
            }
        }
    }
}
