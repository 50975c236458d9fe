package unnamed;

/**
 * Writes one message a line to System.out.
 */
public class Log {
    public static void log(String message) {
        System.out.println(message);
    }
}
