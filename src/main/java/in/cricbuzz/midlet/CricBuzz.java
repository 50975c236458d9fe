package in.cricbuzz.midlet;

import javax.microedition.midlet.MIDlet;

import unnamed.Config;
import unnamed.Display;
import unnamed.SplashScreen;

/**
 * The MIDlet. The first startApp records the screen size, builds the start-up URLs from the JAD
 * attribute Feed-Base-URL (the server's base URL, ending with "/") and opens the splash screen.
 * Also holds the string helpers the screens share.
 */
public class CricBuzz extends MIDlet {
    public static int screenWidth;
    public static int screenHeight;
    /** Read by MatchListLoader, which passes every match on whatever its value. */
    public static int maxMatches;

    private boolean started;

    protected void startApp() {
        if (started) {
            return;
        }
        started = true;
        Display.init(this);
        screenWidth = Display.getInstance().getWidth();
        screenHeight = Display.getInstance().getHeight();
        Config.setBase(getAppProperty("Feed-Base-URL"));
        new SplashScreen(this);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    /**
     * Percent-encodes text for a URL query: ASCII letters, digits and "-_.~" stay, every other
     * character becomes its UTF-8 bytes as "%XX" (a space gives "%20").
     */
    public static String urlEncode(String text) {
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')
                    || ch == '-' || ch == '_' || ch == '.' || ch == '~') {
                result.append(ch);
            } else if (ch < 0x80) {
                appendEscape(result, ch);
            } else if (ch < 0x800) {
                appendEscape(result, 0xc0 | (ch >> 6));
                appendEscape(result, 0x80 | (ch & 0x3f));
            } else {
                appendEscape(result, 0xe0 | (ch >> 12));
                appendEscape(result, 0x80 | ((ch >> 6) & 0x3f));
                appendEscape(result, 0x80 | (ch & 0x3f));
            }
        }
        return result.toString();
    }

    private static void appendEscape(StringBuffer result, int value) {
        String digits = "0123456789ABCDEF";
        result.append('%');
        result.append(digits.charAt(value >> 4));
        result.append(digits.charAt(value & 0xf));
    }

    /**
     * Replaces every occurrence of from, left to right without overlaps: "a<br/>b" with "<br/>"
     * and "\n" gives "a\nb". from must not be empty.
     */
    public static String replaceAll(String text, String from, String to) {
        StringBuffer result = new StringBuffer();
        int start = 0;
        int found;
        while ((found = text.indexOf(from, start)) >= 0) {
            result.append(text.substring(start, found));
            result.append(to);
            start = found + from.length();
        }
        result.append(text.substring(start));
        return result.toString();
    }

    public static String replace(String text, String from, String to) {
        return replaceAll(text, from, to);
    }

    public static String allChangeMethod(String text, String from, String to) {
        return replaceAll(text, from, to);
    }
}
