/*
 * Tests the splash, the home's live score, match paging, polling and refresh, the home banner and
 * exit. The tests run in name order, step1 to step8, so the splash check comes first and the exit
 * comes last. Tests change the match feed by rewriting livematches.json in the harness's feed
 * directory through feed, and restore the original in finally. The screens' private poll timers
 * are read by reflection through field. running tells a live Timer from a cancelled one by trying
 * to schedule on it. The static helpers are shared with other test classes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Timer;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * Splash, home live score, next/previous, refresh, home ad banner and exit: one
 * app run, in name order (the splash comes first, the exit last).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class HomeJobsTest {
    /**
     * JUnit creates one instance per test method, so start is called before each step.
     */
    private final AppHarness app = AppHarness.start();

    @Test
    public void step1SplashLoadsLogoAndAdRotationThenOpensHome() {
        app.waitForScreen(SplashScreen.class);
        app.waitFor("the splash logo", () -> app.find(Banner.class).icon.isLoaded());
        // Every page-ad URL in Config is expected to become this banner feed URL on the harness's
        // base URL, with width 240.
        String ad = app.baseUrl() + "ads/banner.json?width=240";
        // defaultUrl is waited for first as the sign that the splash has read the ad rotation; the
        // other URLs are then checked directly.
        app.waitFor("the page-ad URLs", () -> ad.equals(Config.defaultUrl));
        for (String url : new String[] {Config.homeUrl, Config.newsAdUrl, Config.newsDetailAdUrl,
            Config.scoreCardUrl, Config.commentaryUrl, Config.galleryIndexUrl, Config.galleryUrl}) {
            assertEquals(ad, url);
        }
        app.waitForScreen(HomeScreen.class);
    }

    @Test
    public void step2HomeShowsTheLiveScoreOfTheFirstMatch() {
        home();
        app.waitForText("Nuwan Silva");
        // screenText joins the shown texts with newlines, so each block below must appear in
        // exactly this order and without gaps.
        String text = app.screenText();
        // The in-progress state: batting team and score, overs, status; both teams' badges.
        for (String shown : new String[] {"Sri Lanka tour of New Zealand, Napier\nNZ\n198/3\nNZ - 198/3\n"
                + "(38.1 Ovrs)\nNew Zealand need 63 runs in 71 balls\nSL\n260/9\nNZ vs SL, Feb 10\n",
            "Batting\nR\nB\n4s\n6s\nCole Ward\n47\n40\n5\n1\nFinn Lowry\n22\n19\n2\n0\n",
            "Bowling\nO\nM\nR\nW\nAsela Perera\n7.1\n0\n39\n1\nNuwan Silva\n8\n1\n33\n2\n"}) {
            assertTrue(text, text.contains(shown));
        }
        // Counts the non-button list items whose icon has loaded anywhere in the screen's tree;
        // the two found are the team badges.
        assertEquals(2, badges(app.currentScreen()));
        // An empty popupText means the loading dialog is no longer showing.
        assertEquals("the loading dialog is gone", "", app.popupText());
    }

    @Test
    public void step3NextAndPreviousWrapOverTheTenDeliveredMatches() throws Exception {
        home();
        // feed(null) only reads, giving the text to copy now and to restore later.
        String original = feed(null);
        String[] lines = original.split("\n");
        StringBuilder more = new StringBuilder();
        for (int i = 3; i <= 12; i++) {
            more.append(",\n").append(lines[6].replace("Pakistan tour of West Indies", "Cup " + i));
        }
        lines[6] += more; // 12 matches in the feed, of which the first 10 are delivered
        try {
            feed(String.join("\n", lines));
            app.rightSoftKey(); // "Next Match"
            app.waitForText("Pakistan tour of West Indies, Kingston", "Pakistan won by 4 wkts", "MoM: Zafar Iqbal");
            // Previous from the second match goes back to the first; Previous again wraps to the
            // last delivered match, Cup 10, not Cup 12, and Next wraps from there to the first.
            app.menu("Previous Match");
            app.waitForText("Sri Lanka tour of New Zealand, Napier");
            app.menu("Previous Match");
            app.waitForText("Cup 10, Kingston");
            app.menu("Next Match");
            app.waitForText("Sri Lanka tour of New Zealand, Napier");
        } finally {
            // The original feed is restored even on failure, so later steps load the real matches.
            feed(original);
        }
    }

    @Test
    public void step4PollingAndMenuRefreshReloadWithOneTimer() throws Exception {
        HomeScreen home = home();
        // The private refreshTimer field, read by reflection, is the home's current poll timer.
        Timer first = pollTimer(home);
        assertTrue("a live match is polled", running(first));
        String original = feed(null);
        try {
            feed(original.replace("198/3", "201/3"));
            // The timer's task is run directly, so the test need not wait for the poll interval.
            new PollTask(home).run(); // the timer's tick
            app.waitForText("NZ - 201/3");
            feed(original.replace("198/3", "205/4"));
            app.menu("Refresh");
            app.waitForText("NZ - 205/4");
            // Refresh must cancel the old timer and start a new one, so only one timer polls at a
            // time.
            assertFalse("the old timer is cancelled", running(first));
            assertTrue("a new timer polls", running(pollTimer(home)));
        } finally {
            feed(original);
        }
    }

    @Test
    public void step5PreviewHidesEveryBatterAndBowlerRowAndItsRefreshKeepsOneTimer() throws Exception {
        HomeScreen home = home();
        String original = feed(null);
        try {
            // replaceFirst changes only the first match's state, which is the match the home
            // shows.
            feed(original.replaceFirst("\"mchState\": \"inprogress\"", "\"mchState\": \"preview\""));
            app.menu("Refresh");
            // The wait needs both the state field and the missing "4s" header, because the screen
            // text changes only after the new state is shown.
            app.waitFor("the preview without headers", () -> "preview".equals(home.state) && !app.screenText().contains("\n4s\n"));
            for (String row : new String[] {"Cole Ward", "Finn Lowry", "Asela Perera", "Nuwan Silva"}) {
                assertFalse(app.screenText(), app.screenText().contains(row));
            }
            // The timer made for the preview is kept so the test can check that the next Refresh
            // cancels it.
            Timer preview = pollTimer(home);
            feed(original);
            app.menu("Refresh");
            app.waitForText("Cole Ward", "Nuwan Silva");
            assertFalse("the preview's timer is cancelled", running(preview));
            assertTrue("a new timer polls", running(pollTimer(home)));
        } finally {
            feed(original);
        }
    }

    @Test
    public void step6ATickWhileTheMenuOrSharePopUpIsOpenDoesNotStopPolling() throws Exception {
        HomeScreen home = home();
        // "Exit Menu" is the home menu entry that closes the menu.
        tickWhileMenuOrShareIsOpenKeepsPolling(app, home, "Exit Menu", new PollTask(home));
    }

    /**
     * Runs tick (the timer's task) while the menu is open, closes it with exit, then does the same
     * with the share pop-up and its Cancel: each time the screen polls again.
     */
    static void tickWhileMenuOrShareIsOpenKeepsPolling(AppHarness app, Screen screen, String exit, Runnable tick) {
        // The left soft key opens the menu, shown once its exit entry appears.
        app.leftSoftKey();
        app.waitForText(exit);
        // The tick runs while a pop-up is on top. After the pop-up closes, the screen's
        // refreshTimer must accept tasks again.
        tick.run();
        app.select(exit);
        app.waitFor("polling again after the menu", () -> running((Timer) field(screen, "refreshTimer")));
        app.menu("Share the app");
        // The share pop-up is recognised by a button holding focus, which tells it apart from the
        // menu.
        app.waitFor("the share pop-up", () -> app.popup() != null && app.popup().focused instanceof ButtonItem);
        tick.run();
        app.shareAndCancel();
        app.waitFor("polling again after the share pop-up", () -> running((Timer) field(screen, "refreshTimer")));
    }

    @Test
    public void step7HomeBannerComesFromTheHomeAdAndOpensItsClickUrl() {
        home();
        Banner banner = app.find(Banner.class);
        app.waitFor("the home banner", () -> banner.icon != null && banner.icon.isLoaded());
        // Focus moves up at most ten times to reach the banner, since firing acts on the focused
        // widget.
        for (int i = 0; i < 10 && app.currentScreen().focused != banner; i++) {
            app.up();
        }
        app.fire();
        // The home ad feed's click URL is expected to be requested on the harness's base URL.
        app.waitFor("the click URL", () -> app.platformRequests().contains(app.baseUrl() + "promo/final"));
    }

    @Test
    public void step8ExitMenuClosesTheMenuAndExitAppEndsTheMidlet() {
        HomeScreen home = home();
        app.menu("Exit Menu");
        app.waitFor("the menu to close", () -> app.popup() == null);
        assertSame(home, app.currentScreen());
        app.menu("Exit App");
        // The test takes a null MIDlet context as the sign that the MIDlet has ended.
        app.waitFor("the MIDlet to end", () -> MIDletBridge.getMIDletContext(app.midlet()) == null);
    }

    private HomeScreen home() {
        HomeScreen home = app.waitForScreen(HomeScreen.class);
        // The first match's title and a batter name show that the feed has loaded into the home.
        app.waitForText("Sri Lanka tour of New Zealand, Napier", "Cole Ward");
        return home;
    }

    /** Serves text as the match feed (null: keeps it); returns the feed served before. */
    private String feed(String text) throws IOException {
        // ISO-8859-1 maps each byte to one char and back, so reading and rewriting keeps the
        // file's bytes unchanged whatever its encoding.
        Path path = new File(app.feedDir(), "livematches.json").toPath();
        String served = new String(Files.readAllBytes(path), StandardCharsets.ISO_8859_1);
        if (text != null) {
            Files.write(path, text.getBytes(StandardCharsets.ISO_8859_1));
        }
        return served;
    }

    private static Timer pollTimer(HomeScreen home) {
        return (Timer) field(home, "refreshTimer");
    }

    /** A private field of a screen (also used by CommentaryTest). */
    static Object field(Object screen, String name) {
        try {
            // getDeclaredField looks only at the object's own class, so the field must be declared
            // there and not in a superclass.
            Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an unchecked exception, so callers and lambdas need no
            // throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** A cancelled Timer refuses new tasks (also used by CommentaryTest). */
    static boolean running(Timer timer) {
        try {
            // A task due in an hour never runs during a test. If the timer is cancelled, schedule
            // throws IllegalStateException and running returns false; a null timer throws
            // NullPointerException instead.
            timer.schedule(new PollTask(null), 3600000);
            return true;
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Items (not buttons) showing a loaded image: the team badges. */
    private static int badges(Widget widget) {
        // Buttons are excluded, so only plain list items with a loaded icon are counted.
        TextUtil icon = widget instanceof ListItem && !(widget instanceof ButtonItem) ? ((ListItem) widget).icon : null;
        int count = icon != null && icon.isLoaded() ? 1 : 0;
        // Panels are walked recursively through a toArray snapshot of their children; any other
        // widget adds no children.
        for (Object child : widget instanceof Panel ? ((Panel) widget).children.toArray() : new Object[0]) {
            count += badges((Widget) child);
        }
        return count;
    }
}
