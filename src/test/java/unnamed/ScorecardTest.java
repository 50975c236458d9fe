/*
 * Drives the running app to the scorecard and checks what each innings tab shows, how refreshes
 * from the menu and the timer update each innings separately, the screen before any innings exist,
 * polling with a pop-up open, and the menu, share pop-up and ad. openScorecard is the common entry
 * from home. Tests that change the served scorecard read its bytes first and write them back in
 * finally, with write used to serve edited JSON in between. images counts loaded images in a
 * widget tree and is also used by the profile test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.Test;

/**
 * The scorecard (match/nz-sl-2/scorecard.json: SL 260/9 in innings 1, NZ 198/3 in innings 2)
 * reached from the home menu, one tab per innings; its refresh (menu Refresh and the timer); its
 * menu, share pop-up and ad. Each test starts and ends on the home screen.
 */
public class ScorecardTest {
    /**
     * Path under the harness's feed directory of the scorecard JSON that the tests rewrite and
     * restore.
     */
    private static final String SCORECARD = "match/nz-sl-2/scorecard.json";

    private final AppHarness app = AppHarness.start();

    @Test
    public void eachTabShowsItsOwnInnings() {
        ScoreCardScreen screen = openScorecard();
        // Three loaded images are expected: the ad and the two team badges.
        app.waitFor("the ad and both team badges", () -> images(screen) == 3);
        String text = app.screenText();
        // Result line, team rows, tabs; then innings 1 under R B 4s 6s and O M R W.
        assertTrue(text, text.startsWith("2nd ODI, NZ vs SL, Napier\nNew Zealand need 63 runs in 71 balls\n"
                + "SL\n260/9\n(50 ov)\nNZ\n198/3\n(38.1 ov)\nSL 1\nNZ 1\nBatting\nR\nB\n4s\n6s\n"
                + "Kusal Dias\n101\n118\n9\n1\nc Hale b Ward\nExtras:(12)\nTotal:260/9\nb-2,lb-3,w-6,nb-1\nRR: 5.20\n"
                + "Bowling\nO\nM\nR\nW\nCole Ward\n10\n1\n48\n2\n"
                + "Fall of Wickets\n190-5\nKusal Dias\n40.2 ovs\nPowerplays\nMandatory : (1-10) overs -   44\nMenu\nBack\n"));

        // Selecting the second tab swaps the innings shown; the wait for its total ensures the new
        // rows are in place before the text is read.
        app.select("NZ 1");
        app.waitForText("Total:198/3");
        text = app.screenText();
        assertTrue(text, text.contains("6s\nIan Hale\n51\n60\n6\n0\nb Silva\nCole Ward\n47\n40\n5\n1\nnot out\n"
                + "Extras:(7)\nTotal:198/3\nb-0,lb-2,w-4,nb-1\nRR: 5.19\nBowling\nO\nM\nR\nW\n"
                + "Asela Perera\n7.1\n0\n39\n1\nNuwan Silva\n8\n1\n33\n2\n"
                + "Fall of Wickets\n134-3\nIan Hale\n29.5 ovs\nPowerplays\nMandatory : (1-10) overs -   52\nMenu\nBack\n"));
        // The first innings' batsman must be gone, so switching tabs replaced the rows instead of
        // adding the second innings below them.
        assertFalse(text, text.contains("Kusal Dias"));

        app.rightSoftKey();
        app.waitForScreen(HomeScreen.class);
    }

    @Test
    public void refreshAndTimerFetchAgainEachInningsKeepingItsOwnLists() throws IOException {
        File file = new File(app.feedDir(), SCORECARD);
        byte[] served = Files.readAllBytes(file.toPath());
        try {
            openScorecard();
            // Innings 1 loses its fall of wickets and powerplays; innings 2 moves on to 204/3.
            String json = new String(served, StandardCharsets.UTF_8);
            // Splits the JSON where the second innings' key begins; the key must appear exactly as
            // written, or indexOf returns -1 and substring throws.
            int second = json.indexOf("\"2\": {");
            // The pattern empties the fow and powerPlays arrays only in the first part; the score
            // change applies only to the second part, so each innings gets a different change.
            write(json.substring(0, second).replaceAll("\"(fow|powerPlays)\": \\[[^\\]]*\\]", "\"$1\": []")
                    + json.substring(second).replace("\"198\"", "\"204\""));
            app.leftSoftKey();
            assertEquals("Refresh\nCommentary\nHome\nNews\nSchedule\nShare the app\nExit\n", app.popupText());
            app.select("Refresh");
            app.waitForText("204/3");
            String text = app.screenText();
            // The first innings now ends with its bowling rows directly before the soft keys, so
            // its emptied lists were taken from the new fetch.
            assertTrue(text, text.contains("Bowling\nO\nM\nR\nW\nCole Ward\n10\n1\n48\n2\nMenu\nBack\n"));
            // One Extras line means the refresh replaced the innings rows instead of adding a
            // second set.
            assertEquals(text, text.indexOf("Extras:"), text.lastIndexOf("Extras:"));
            app.select("NZ 1");
            app.waitForText("Total:204/3");
            text = app.screenText();
            // The second innings still shows its fall of wickets and powerplays, so emptying the
            // first innings' lists left the other innings' lists untouched.
            assertTrue(text, text.contains("Fall of Wickets\n134-3\nIan Hale\n29.5 ovs\nPowerplays\n"
                    + "Mandatory : (1-10) overs -   52\nMenu\nBack\n"));

            // While the match is live a timer fetches again 30 s after the last fetch.
            write(new String(served, StandardCharsets.UTF_8).replace("\"198\"", "\"211\""));
            // No key is pressed: only the timer's fetch can bring the new total, and the second
            // string checks that the fall of wickets is still shown.
            app.waitForText("Total:211/3", "Fall of Wickets\n134-3");
            app.leftSoftKey();
            app.select("Home");
            app.waitForScreen(HomeScreen.class);
        } finally {
            Files.write(file.toPath(), served);
        }
    }

    @Test
    public void beforeTheStartNoTabsThenRefreshShowsEachInnings() throws IOException {
        File file = new File(app.feedDir(), SCORECARD);
        byte[] served = Files.readAllBytes(file.toPath());
        try {
            // Before the start the feed gives no innings count.
            write(new String(served, StandardCharsets.UTF_8).replace("\"NoOfIngs\": \"2\"", "\"NoOfIngs\": \"\""));
            app.waitForScreen(HomeScreen.class);
            app.waitForText("260/9");
            app.menu("Scorecard");
            app.waitForScreen(ScoreCardScreen.class);
            // The text is read only after the loading dialog has closed, so it is the screen that
            // was built from the fetched data.
            app.waitFor("the loading dialog to close", () -> app.popup() == null);
            String text = app.screenText();
            // Neither a tab label nor a total may be shown while the feed gives no innings count.
            assertFalse(text, text.contains("SL 1") || text.contains("Total:"));

            // Once both innings are there, Refresh shows a tab for each.
            Files.write(file.toPath(), served);
            app.menu("Refresh");
            app.waitForText("Total:260/9");
            // The tabs sit between the team rows and the Batting header, one per innings.
            assertTrue(app.screenText(), app.screenText().contains("\nSL 1\nNZ 1\nBatting\n"));
            app.select("NZ 1");
            app.waitForText("Total:198/3");
            app.menu("Home");
            app.waitForScreen(HomeScreen.class);
        } finally {
            Files.write(file.toPath(), served);
        }
    }

    @Test
    public void aTickWhileTheMenuOrSharePopUpIsOpenDoesNotStopPolling() {
        ScoreCardScreen screen = openScorecard();
        // Polls until the screen's refreshTimer field is set, so a timer exists before the shared
        // helper runs a tick with a pop-up open.
        app.waitFor("the timer", () -> HomeJobsTest.field(screen, "refreshTimer") != null);
        // The shared helper gets the menu entry that closes the menu and a refresh task built on
        // this screen.
        HomeJobsTest.tickWhileMenuOrShareIsOpenKeepsPolling(app, screen, "Exit", new ScorecardRefreshTask(screen));
        app.menu("Home");
        app.waitForScreen(HomeScreen.class);
    }

    @Test
    public void menuShareAndAdDoWhatTheySay() {
        ScoreCardScreen screen = openScorecard();
        app.waitFor("the ad", () -> images(screen) == 3);
        app.fire(); // the ad banner holds the first focus
        // A shared helper checks that Exit and the share pop-up leave this screen current.
        CommentaryTest.exitAndShareKeepTheScreen(app, screen, "livescores.example");

        app.menu("News");
        app.waitForScreen(NewsListScreen.class);
        app.rightSoftKey();
        // Back from News must return to the same scorecard instance, not a newly built one.
        app.waitFor("the scorecard again", () -> app.currentScreen() == screen);
        app.menu("Schedule");
        app.waitForScreen(ScheduleScreen.class);
        app.leftSoftKey();
        app.select("Home");
        // Reopening from home checks that the scorecard can be opened again after leaving it
        // through other screens.
        openScorecard();
        app.menu("Home");
        app.waitForScreen(HomeScreen.class);
    }

    /** From the home screen: Menu, Scorecard, then waits for the first innings. */
    private ScoreCardScreen openScorecard() {
        app.waitForScreen(HomeScreen.class);
        app.waitForText("260/9");
        app.menu("Scorecard");
        ScoreCardScreen screen = app.waitForScreen(ScoreCardScreen.class);
        app.waitForText("Total:260/9");
        return screen;
    }

    /**
     * Overwrites the served scorecard with the given JSON as UTF-8; the app sees the change only
     * on its next fetch.
     */
    private void write(String json) throws IOException {
        Files.write(new File(app.feedDir(), SCORECARD).toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Widgets in the tree that show a loaded image. */
    static int images(Widget widget) {
        // A ListItem counts once if its icon holds a loaded image; anything else counts zero, and
        // panels add their children's counts, so a scorecard with the ad and two badges gives 3.
        int count = widget instanceof ListItem && ((ListItem) widget).icon != null
                && ((ListItem) widget).icon.image != null ? 1 : 0;
        if (widget instanceof Panel) {
            // Iterates over a copy of the children, so widgets that the app adds or removes while
            // counting do not disturb the loop.
            for (Object child : new ArrayList<Object>(((Panel) widget).children)) {
                count += images((Widget) child);
            }
        }
        return count;
    }
}
