package unnamed;

/**
 * The screens' name for Log.
 */
public class Logger {
    public static void log(String message) {
        Log.log(message);
    }
}
