/*
 * Drives the running app from the home screen to the scorecard, opens player 31's profile from his
 * batting row, and checks the profile text, the ad click and every view its menu offers. It then
 * empties the profile text in the served JSON and opens the same player again from a row on the
 * first innings tab. The second menu must lack the Profile entry, which only happens if opening a
 * row fetches the profile again. The feed file's bytes are read before any change and written back
 * in finally, so the file is restored even when an assertion fails partway.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Test;

/**
 * A batting or bowling row of the scorecard opens that player's profile (profile/31.json, Cole
 * Ward: batting in innings 2, bowling in innings 1); its menu's views, ad and Back. Starts and
 * ends on the home screen.
 */
public class PlayerProfileTest {
    /**
     * Path under the harness's feed directory of the file the feed server answers for this
     * player's profile; the test edits it and restores it.
     */
    private static final String PROFILE = "profile/31.json";

    private final AppHarness app = AppHarness.start();

    @Test
    public void scorecardRowsOpenTheProfileAndEachViewShowsItsNumbers() throws IOException {
        // Read before the try block: if reading fails, nothing has been changed yet, and the
        // finally block never writes back an empty or partial copy.
        File file = new File(app.feedDir(), PROFILE);
        byte[] served = Files.readAllBytes(file.toPath());
        try {
            app.waitForScreen(HomeScreen.class);
            // Waiting for the home score first means the menu is opened only after home has shown
            // its data.
            app.waitForText("260/9");
            app.menu("Scorecard");
            app.waitForScreen(ScoreCardScreen.class);
            // Switches to the second innings tab, where this player bats; the total confirms that
            // tab's rows are on screen before the search for his row starts.
            app.select("NZ 1");
            app.waitForText("Total:198/3");
            PlayerProfileScreen profile = openRow("31");
            // Polls until two images have loaded, the ad and the player's photo, so the screen
            // text and the ad's click are read from a finished screen.
            app.waitFor("the ad and the photo", () -> ScorecardTest.images(profile) == 2);
            assertEquals("Born on: Mar 02, 1988\nKnown as: Wardy\nBatting: Left-hand bat\nBowling: Right-arm medium\n"
                    + "Place: Napier\nMenu\nBack\n", app.screenText());
            app.fire(); // the ad banner holds the first focus
            // The message shows the whole list of URLs handed to the platform, so a failure shows
            // what was requested instead.
            assertTrue(app.platformRequests().toString(), app.platformRequests().contains(app.baseUrl() + "promo/final"));

            // The left soft key opens the profile's menu, and popupText lists its entries one per
            // line.
            app.leftSoftKey();
            assertEquals("Batting\nBowling\nCareer\nProfile\nPlayer Info\nExit\n", app.popupText());
            app.select("Batting");
            // Each row: its label, then the TEST, ODI and T20 numbers.
            assertEquals("Batting Career\nTEST\nODI\nT20\nMatches\n4\n21\n9\nInngs \n7\n20\n8\nNO \n0\n3\n1\n"
                    + "Runs \n190\n712\n201\nHighest \n64\n96\n55\nAvg \n27.14\n41.88\n28.71\nSR \n48.20\n88.10\n128.30\n"
                    + "100s \n0\n0\n0\n50s \n1\n6\n1\n6s \n1\n9\n6\n4s \n20\n61\n14\nMenu\nBack\n", app.screenText());
            app.menu("Bowling");
            // The expected economy rates follow from runs per six balls: 12 runs in 18 balls is 3
            // overs, 4.00; 220 in 240 is 5.50; 30 in 24 is 7.50.
            assertEquals("Bowling Career\nTEST\nODI\nT20\nMatches\n4\n21\n9\nInngs \n1\n12\n2\nBalls \n18\n240\n24\n"
                    + "Runs \n12\n220\n30\nWickets \n0\n5\n1\nBBI \n0\n2\n1\nBBM \n0\n2\n1\nER\n4.00\n5.50\n7.50\n"
                    + "Avg\n-\n44.00\n30.00\nSR\n-\n48.0\n24.0\n4w\n0\n0\n0\n5w\n0\n0\n0\n10w\n0\n0\n0\nMenu\nBack\n",
                    app.screenText());
            app.menu("Career");
            assertEquals("ODI Debut\nvs Bangladesh on Oct 08, 2010\nLast ODI\nvs Sri Lanka on Feb 10, 2012\n"
                    + "Test Debut\nvs Pakistan on Dec 03, 2010\nLast Test\nvs Zimbabwe on Nov 01, 2011\n"
                    + "T20 Debut\nvs Australia on Jan 05, 2011\nLast T20\nvs India on Nov 02, 2011\n"
                    + "IPL Debut\nvs Delhi on Apr 12, 2011\nLast IPL\nvs Mumbai on May 20, 2011\nMenu\nBack\n",
                    app.screenText());
            String text = "Cole Ward bats at four for Hawke's Bay.\nHe made his ODI debut in 2010.\nMenu\nBack\n";
            app.menu("Profile");
            assertEquals(text, app.screenText());
            // Going to another view and back checks that the Profile view shows the same text when
            // it is opened again.
            app.menu("Player Info");
            app.menu("Profile");
            assertEquals(text, app.screenText());

            // Without profile text the menu has no Profile entry; a bowling row opens the same player.
            String json = new String(served, StandardCharsets.UTF_8);
            // Only the first playerProfile value is emptied; the pattern stops at the first quote,
            // so a value holding an escaped quote would not match.
            Files.write(file.toPath(), json.replaceFirst("\"playerProfile\": \"[^\"]*\"", "\"playerProfile\": \"\"")
                    .getBytes(StandardCharsets.UTF_8));
            // Back leaves the profile; the scorecard comes back showing the first innings, where
            // the player's bowling row is.
            app.rightSoftKey();
            app.waitForScreen(ScoreCardScreen.class);
            app.waitForText("Total:260/9");
            openRow("31");
            app.leftSoftKey();
            assertEquals("Batting\nBowling\nCareer\nPlayer Info\nExit\n", app.popupText());
            // Exit closes the menu and leaves the profile screen, so the following Back returns to
            // the scorecard.
            app.select("Exit");
            app.rightSoftKey();
            app.waitForScreen(ScoreCardScreen.class);
            app.waitForText("Total:260/9");
            app.menu("Home");
            app.waitForScreen(HomeScreen.class);
        } finally {
            Files.write(file.toPath(), served);
        }
    }

    /** Moves the focus down to the scorecard row of the player, selects it and waits for the profile. */
    private PlayerProfileScreen openRow(String playerId) {
        // Each poll checks the focused row before moving, so if the focus is already on the
        // player's row no key is pressed; otherwise one DOWN is pressed per poll until a row names
        // the player as batsman or bowler.
        app.waitFor("the row of player " + playerId, () -> {
            Widget focused = app.currentScreen().focused;
            if (focused instanceof DataListView) {
                ItemList list = (ItemList) focused;
                InningsInfo row = (InningsInfo) list.model.getItem(list.getSelectedIndex());
                if (playerId.equals(row.batsmanId) || playerId.equals(row.bowlerId)) {
                    return true;
                }
            }
            app.down();
            return false;
        });
        // FIRE on the selected row opens that player's profile.
        app.fire();
        PlayerProfileScreen profile = app.waitForScreen(PlayerProfileScreen.class);
        // The birth date belongs to player 31's data, so this wait suits only that player's id.
        app.waitForText("Born on: Mar 02, 1988");
        return profile;
    }
}
