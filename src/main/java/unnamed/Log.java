package unnamed;

/**
 * Writes one message a line to System.out. print and debug are the same as log.
 */
public class Log {
    public static void log(String message) {
        System.out.println(message);
    }

    public static void print(String message) {
        log(message);
    }

    public static void debug(String message) {
        log(message);
    }
}
