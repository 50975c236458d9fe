package unnamed;

/**
 * Another name for Strings.get (named images).
 */
public class Images {
    public static TextUtil get(String key) {
        return Strings.get(key);
    }
}
