package in.cricbuzz.midlet;

import javax.microedition.midlet.MIDlet;

import unnamed.Config;
import unnamed.Display;
import unnamed.NewsDetailsScreen;
import unnamed.SplashScreen;

/**
 * The MIDlet. The first startApp records the screen size, builds the start-up URLs from the JAD
 * attribute Feed-Base-URL (the server's base URL, ending with "/") and opens the splash screen.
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

    /** The screens' string helpers are NewsDetailsScreen's; these names hand on to them. */
    public static String urlEncode(String text) {
        return NewsDetailsScreen.urlEncode(text);
    }

    public static String replaceAll(String text, String from, String to) {
        return NewsDetailsScreen.replaceAll(text, from, to);
    }
}
