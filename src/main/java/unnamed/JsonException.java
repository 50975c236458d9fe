package unnamed;

/**
 * Thrown for text that is not JSON, a missing key or index, or a value of another type than the
 * one asked for.
 */
public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }
}
