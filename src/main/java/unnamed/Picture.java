package unnamed;

/**
 * HomeScreen's name for the image type; every call hands on to TextUtil.
 */
public class Picture extends TextUtil {

    public static Picture loadImage(String url) {
        Picture result = new Picture();
        result.image = TextUtil.loadImage(url).image;
        return result;
    }

    public Picture scale(int width, int height) {
        Picture result = new Picture();
        result.image = super.scale(width, height).image;
        return result;
    }
}
