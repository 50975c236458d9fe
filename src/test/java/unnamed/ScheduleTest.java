package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;

/**
 * The schedule (Teams / Tournament / All fixtures) and the fixtures list of a team, series
 * or month. The served schedule is the shared one plus match 2003 (PAK vs WI, series 311, March
 * 2012) and match 2004 (SL vs NZ, series 310, February again after March), team England and
 * series "The Ashes", which have no matches.
 */
public class ScheduleTest {
    private static final String M2001 = "New Zealand vs Sri Lanka\n2nd ODI, 10-Feb-2012, McLean Park\n";
    private static final String M2002 = "West Indies vs Pakistan\n1st ODI, 08-Feb-2012, Sabina Park\nPakistan won by 4 wkts\n";
    private static final String M2003 = "Pakistan vs West Indies\n2nd ODI, 12-Mar-2012, Kensington Oval, Day/Night\n";
    private static final String M2004 = "Sri Lanka vs New Zealand\n3rd ODI, 14-Feb-2012, Eden Park\nNew Zealand won by 5 runs\n";

    private final AppHarness app = AppHarness.start();

    /** Serves the test schedule, then Menu > Schedule on the home screen. */
    private ScheduleScreen openSchedule() throws Exception {
        File file = new File(app.feedDir(), "schedule.json");
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        if (!json.contains("2003")) {
            json = json.replace("\"Pakistan won by 4 wkts\"}", "\"Pakistan won by 4 wkts\"},\n"
                    + "{\"matchid\": \"2003\", \"seriesid\": \"311\", \"team1\": \"7\", \"team2\": \"3\", \"desc\": \"Pakistan vs West Indies,2nd ODI,Day/Night\", \"mnth_yr\": \"March 2012\", \"strtdt\": \"12-Mar-2012 09:30\", \"dt\": \"12-Mar-2012 09:30\", \"vnu\": \"Kensington Oval\", \"result\": \"\"},\n"
                    + "{\"matchid\": \"2004\", \"seriesid\": \"310\", \"team1\": \"8\", \"team2\": \"5\", \"desc\": \"Sri Lanka vs New Zealand,3rd ODI\", \"mnth_yr\": \"February 2012\", \"strtdt\": \"14-Feb-2012 11:00\", \"dt\": \"14-Feb-2012 11:00\", \"vnu\": \"Eden Park\", \"result\": \"New Zealand won by 5 runs\"}")
                    .replace("\"West Indies\"}", "\"West Indies\"}, {\"id\": \"9\", \"name\": \"England\"}")
                    .replace("\"Pakistan tour of West Indies\"}", "\"Pakistan tour of West Indies\"}, {\"id\": \"312\", \"name\": \"The Ashes\"}");
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        }
        for (int i = 0; i < 6 && !(app.currentScreen() instanceof HomeScreen); i++) {
            app.rightSoftKey(); // back home after a failed test
        }
        app.waitForScreen(HomeScreen.class);
        app.leftSoftKey();
        app.waitFor("the home menu", () -> app.popupText().contains("Schedule"));
        app.select("Schedule");
        ScheduleScreen schedule = app.waitForScreen(ScheduleScreen.class);
        app.waitForText("Teams", "Tournament", "All fixtures");
        return schedule;
    }

    /** Opens a sub-screen entry, checks its banners and its ad, and goes Back. */
    private void checkSubScreen(Screen schedule, String entry, String banners) {
        app.select(entry);
        app.waitFor(entry, () -> app.currentScreen() != schedule);
        assertEquals(banners + "Menu\nBack\n", app.screenText());
        checkAd();
        app.rightSoftKey();
        assertSame(schedule, app.currentScreen());
    }

    /** The page ad comes first, with the served image; FIRE on it hands its click URL to the phone. */
    private void checkAd() {
        Screen screen = app.currentScreen();
        Banner ad = (Banner) screen.children.elementAt(0);
        app.waitFor("the ad image", () -> ad.icon != null && ad.icon.image != null);
        int requests = app.platformRequests().size();
        for (int i = 0; i < 8 && screen.focused != ad; i++) {
            app.up();
        }
        // setAd stores the click URL after loading the four images: press again until it is there.
        app.waitFor("the ad's click", () -> {
            app.fire();
            return app.platformRequests().size() > requests;
        });
        List<String> urls = app.platformRequests();
        assertEquals(app.baseUrl() + "promo/final", urls.get(urls.size() - 1));
    }

    @Test
    public void scheduleOffersTeamsTournamentsAndMonthsWithAdsMenuAndBack() throws Exception {
        ScheduleScreen schedule = openSchedule();
        assertEquals("Schedule\nTeams\nTournament\nAll fixtures\nMenu\nBack\n", app.screenText());
        checkAd();
        checkSubScreen(schedule, "Teams", "Teams\nNew Zealand\nWest Indies\nEngland\n");
        checkSubScreen(schedule, "Tournament", "Series\nSri Lanka tour of New Zealand\nPakistan tour of West Indies\nThe Ashes\n");
        // One banner per month, in order of first appearance: February, March, February gives two.
        checkSubScreen(schedule, "All fixtures", "Schedule\nFebruary 2012\nMarch 2012\n");

        app.leftSoftKey();
        app.waitFor("the schedule menu", () -> app.popupText().equals("Home\nNews\nExit\n"));
        app.select("Exit");
        assertNull(app.popup());
        assertSame(schedule, app.currentScreen());
        app.leftSoftKey();
        app.select("News");
        app.waitForScreen(NewsListScreen.class);
        app.rightSoftKey();
        assertSame(schedule, app.currentScreen());
        app.leftSoftKey();
        app.select("Home");
        app.waitForScreen(HomeScreen.class);
    }

    /** Selects a banner of the current sub-screen; checks the fixtures list (flags loaded) and goes Back. */
    private void checkFixtures(String banner, String rows) {
        Screen subScreen = app.currentScreen();
        app.select(banner);
        MatchListScreen list = app.waitForScreen(MatchListScreen.class);
        app.waitFor(banner + "'s fixtures", () -> app.screenText().equals("Schedule\n" + rows + "Menu\nBack\n"));
        for (Object match : list.filteredMatches) {
            assertNotNull(((MatchSummary) match).team1Flag.image);
            assertNotNull(((MatchSummary) match).team2Flag.image);
        }
        app.rightSoftKey();
        assertSame(subScreen, app.currentScreen());
    }

    /** A banner with no matches stays on its screen with the alert; OK closes it. */
    private void checkEmpty(String banner) {
        Screen subScreen = app.currentScreen();
        app.select(banner);
        app.waitFor("the alert", () -> app.popupText().equals("No Games Scheduled\nOK\n"));
        app.select("OK");
        assertNull(app.popup());
        assertSame(subScreen, app.currentScreen());
    }

    @Test
    public void fixturesListHoldsTheMatchesOfTheChosenTeamSeriesOrMonth() throws Exception {
        openSchedule();
        app.select("Teams");
        app.waitForText("England");
        checkFixtures("New Zealand", M2001 + M2004);
        checkFixtures("West Indies", M2002 + M2003);
        checkEmpty("England");
        app.rightSoftKey();
        app.select("Tournament");
        app.waitForText("The Ashes");
        checkFixtures("Sri Lanka tour of New Zealand", M2001 + M2004);
        checkFixtures("Pakistan tour of West Indies", M2002 + M2003);
        checkEmpty("The Ashes");
        app.rightSoftKey();
        app.select("All fixtures");
        app.waitForText("March 2012");
        checkFixtures("February 2012", M2001 + M2002 + M2004);
        checkFixtures("March 2012", M2003);

        app.select("March 2012");
        app.waitForScreen(MatchListScreen.class);
        app.leftSoftKey();
        app.waitFor("the fixtures menu", () -> app.popupText().equals("Home\nNews\nExit\n"));
        app.select("Exit");
        assertNull(app.popup());
        app.leftSoftKey();
        app.select("News");
        app.waitForScreen(NewsListScreen.class);
        app.rightSoftKey();
        app.waitForScreen(MatchListScreen.class);
        app.leftSoftKey();
        app.select("Home");
        app.waitForScreen(HomeScreen.class);
    }
}
