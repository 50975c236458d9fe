/*
 * Tests the commentary screen end to end through the shared AppHarness. Each test changes what the
 * feed server serves by rewriting JSON files in the feed folder, then presses keys and polls for
 * the new text. The harness and its feed folder live for the whole JVM, so a test that edits a
 * file puts it back before it ends. Every test needs the home screen at its start and returns
 * there.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * The commentary screen of the feed's live match (match/nz-sl-2/commentary.json), reached
 * from the home menu; its refresh, its menu, the share pop-up and the ad. Each test starts and
 * ends on the home screen.
 */
public class CommentaryTest {
    /**
     * Relative to the harness's feed folder; rewrite and the Test-match case edit it in place.
     */
    private static final String COMMENTARY = "match/nz-sl-2/commentary.json";

    /**
     * start() returns one harness per JVM, so screens and feed files carry over from one test to
     * the next.
     */
    private final AppHarness app = AppHarness.start();

    @Test
    public void liveMatchShowsScoreAndCommentaryAndRefreshes() throws IOException {
        CommentaryScreen screen = openCommentary();
        // Each value of the sample data under its own header: R B 4s 6s, then O M R W.
        String text = app.screenText();
        // The expected block must appear as one contiguous run of lines, so it also pins the order
        // in which the score, batting and bowling widgets are laid out.
        assertTrue(text, text.contains("2nd ODI, NZ vs SL, Napier\nNew Zealand need 63 runs in 71 balls\n"
                + "NZ\n198/3\n(38.1)\nRR:5.19\nR\nB\n4s\n6s\nBatting\nC Ward\n47\n40\n5\n1\nF Lowry\n22\n19\n2\n0\n"
                + "SL\n260/9\n(50)\nBowling\nO\nM\nR\nW\nA Perera\n7.1\n0\n39\n1\nN Silva\n8\n1\n33\n2\n"
                + "1 1 4 0 | 6 1\nP/S : 64(58)\nLast Wkt :Ian Hale 51(60)\nCommentary\n"
                + "38.1 Perera to Ward, SIX, launched over long-on\n37.6 Silva to Lowry, no run, defended\nMenu\nBack\n"));
        // Images load after the text, so the count is polled; the three are the ad banner and both
        // team badges.
        app.waitFor("the ad and both team badges", () -> images(screen) == 3);

        // The served file changes before Refresh, so the next fetch returns the new score.
        rewrite(COMMENTARY, "198/3", "204/3");
        app.leftSoftKey();
        assertEquals("Refresh\nScorecard\nHome\nNews\nSchedule\nShare the app\nExit\n", app.popupText());
        app.select("Refresh");
        app.waitForText("204/3");
        // While the match is live a timer fetches again 30 s after the last fetch.
        rewrite(COMMENTARY, "204/3", "210/3");
        app.waitForText("210/3");
        app.rightSoftKey();
        app.waitForScreen(HomeScreen.class);
    }

    @Test
    public void previewShowsOnlyTheCommentary() throws IOException {
        app.waitForScreen(HomeScreen.class);
        app.waitForText("260/9");
        // Both files are switched so that the home list and the commentary feed agree on the
        // state.
        setState("inprogress", "preview");
        app.leftSoftKey();
        app.select("Refresh");
        app.waitFor("the home screen in preview", () -> "preview".equals(((HomeScreen) app.currentScreen()).state));
        openCommentary();
        // The whole text is compared: in preview there is no score block, and the menu (checked
        // below) loses Refresh and Scorecard.
        assertEquals("2nd ODI, NZ vs SL, Napier\nCommentary\n38.1 Perera to Ward, SIX, launched over long-on\n"
                + "37.6 Silva to Lowry, no run, defended\nMenu\nBack\n", app.screenText());
        app.leftSoftKey();
        assertEquals("Home\nNews\nSchedule\nShare the app\nExit\n", app.popupText());
        // The state is restored before leaving, so later tests see the match in progress again.
        setState("preview", "inprogress");
        app.select("Home");
        app.waitForScreen(HomeScreen.class);
    }

    @Test
    public void adShareAndMenuEntriesDoWhatTheySay() {
        CommentaryScreen screen = openCommentary();
        // Firing the banner hands its click URL to platformRequest; the shared helper checks it
        // afterwards.
        app.fire(); // the ad banner holds the first focus
        exitAndShareKeepTheScreen(app, screen, "scores-app.example");

        app.menu("News");
        app.waitForScreen(NewsListScreen.class);
        app.rightSoftKey();
        app.waitFor("the commentary again", () -> app.currentScreen() == screen);
        app.menu("Scorecard");
        app.waitForScreen(ScoreCardScreen.class);
        app.waitForText("Kusal Dias");
        app.leftSoftKey();
        app.select("Commentary");
        app.waitForScreen(CommentaryScreen.class);
        app.waitForText("Silva to Lowry");
        app.menu("Schedule");
        app.waitForScreen(ScheduleScreen.class);
        app.leftSoftKey();
        app.select("Home");
        openCommentary();
        app.menu("Home");
        app.waitForScreen(HomeScreen.class);
    }

    @Test
    public void aMatchStartedSinceHomeShowsItsCommentary() throws IOException {
        app.waitForScreen(HomeScreen.class);
        app.waitForText("260/9");
        // Only the home list goes to preview; the commentary feed still says in progress.
        rewrite("livematches.json", "\"mchState\": \"inprogress\"", "\"mchState\": \"preview\"");
        app.leftSoftKey();
        app.select("Refresh");
        app.waitFor("the home screen in preview", () -> "preview".equals(((HomeScreen) app.currentScreen()).state));
        rewrite("livematches.json", "\"mchState\": \"preview\"", "\"mchState\": \"inprogress\"");
        openCommentary(); // built for a preview, fetched in progress
        // The message is the pop-up's text, so a failure shows which dialog was left open.
        assertNull(app.popupText(), app.popup());
        app.menu("Home");
        app.waitForScreen(HomeScreen.class);
    }

    @Test
    public void testMatchScoreOfOneInningsShowsWhole() throws IOException {
        File file = new File(app.feedDir(), COMMENTARY);
        // The original bytes are written back in the finally block, even when the wait below times
        // out.
        byte[] served = Files.readAllBytes(file.toPath());
        try {
            // replaceFirst changes only the first batteamscore value, whatever it held.
            Files.write(file.toPath(), new String(served, StandardCharsets.UTF_8).replace("\"type\": \"ODI\"", "\"type\": \"TEST\"")
                    .replaceFirst("\"batteamscore\": \"[^\"]*\"", "\"batteamscore\": \"412/8 d\"").getBytes(StandardCharsets.UTF_8));
            openCommentary();
            app.waitForText("NZ\n412/8 d\n");
        } finally {
            Files.write(file.toPath(), served);
        }
        app.menu("Home");
        app.waitForScreen(HomeScreen.class);
    }

    @Test
    public void aTickWhileTheMenuOrSharePopUpIsOpenDoesNotStopPolling() {
        CommentaryScreen screen = openCommentary();
        // The helper gets the screen, the menu entry used to close a pop-up and a RefreshTask
        // bound to this screen.
        HomeJobsTest.tickWhileMenuOrShareIsOpenKeepsPolling(app, screen, "Exit", new RefreshTask(screen));
        app.rightSoftKey();
        app.waitForScreen(HomeScreen.class);
    }

    /** From the home screen: Menu, Commentary, then waits for the commentary lines. */
    private CommentaryScreen openCommentary() {
        app.waitForScreen(HomeScreen.class);
        // Waiting for the home score first makes sure the home feed has loaded before the menu is
        // opened.
        app.waitForText("260/9");
        app.leftSoftKey();
        app.select("Commentary");
        CommentaryScreen screen = app.waitForScreen(CommentaryScreen.class);
        // The last commentary line appears only once the screen's fetch has finished.
        app.waitForText("37.6 Silva to Lowry, no run, defended");
        return screen;
    }

    private void setState(String from, String to) throws IOException {
        rewrite("livematches.json", "\"mchState\": \"" + from + "\"", "\"mchState\": \"" + to + "\"");
        rewrite(COMMENTARY, "\"mchState\": \"" + from + "\"", "\"mchState\": \"" + to + "\"");
    }

    private void rewrite(String path, String from, String to) throws IOException {
        File file = new File(app.feedDir(), path);
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Every occurrence is replaced; a string that is not found leaves the file unchanged
        // without any error.
        Files.write(file.toPath(), json.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    /** Widgets in the tree that show a loaded image. */
    private static int images(Widget widget) {
        int count = widget instanceof ListItem && ((ListItem) widget).icon != null
                && ((ListItem) widget).icon.image != null ? 1 : 0;
        if (widget instanceof Panel) {
            // The children are copied first because the app may change the tree while this runs
            // outside Display.LOCK.
            for (Object child : new ArrayList<Object>(((Panel) widget).children)) {
                count += images((Widget) child);
            }
        }
        return count;
    }

    /**
     * After the ad's click: the menu's Exit closes it on the same screen, and its Share the app
     * requests the Facebook and Twitter links to http://www.SITE (also used by ScorecardTest).
     */
    static void exitAndShareKeepTheScreen(AppHarness app, Screen screen, String site) {
        // Exit closes only the menu pop-up, not the application.
        app.menu("Exit");
        assertNull(app.popupText(), app.popup());
        app.menu("Share the app");
        app.shareAndCancel();
        List<String> requests = app.platformRequests();
        // This URL comes from the ad click made earlier by the caller.
        assertTrue(requests.toString(), requests.contains(app.baseUrl() + "promo/final"));
        assertTrue(requests.toString(), requests.contains("http://m.facebook.com/sharer.php"
                + "?u=http://www." + site + "&t=Get%20live%20cricket%20scores%20here"));
        assertTrue(requests.toString(), requests.contains("http://www.twitter.com/home?status=http://www." + site + "/"));
        // Sharing and cancelling must leave the same screen instance showing.
        assertSame(screen, app.currentScreen());
    }
}
