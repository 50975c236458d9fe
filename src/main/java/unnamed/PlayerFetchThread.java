/*
 * Fetches a player profile as JSON over HTTP on its own thread and fills a PlayerDetail from it:
 * profile text and basic info, batting and bowling figures for the ODI, Test and T20I formats, and
 * debut and last-match lines. Unlike the ad and news threads, it does the download and parsing
 * itself, reading the listener and MIDlet from the PlayerFetcher that started it. Once parsing
 * ends the detail goes to onPlayerDetail even when the download or a parse step failed, with
 * unreached fields left at their defaults, and run then calls onFinished.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

import javax.microedition.io.Connection;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class PlayerFetchThread extends Thread {

    /**
     * Supplies listener and midlet; the PlayerFetcher must have been attached before fetchPlayer
     * starts this thread.
     */
    private PlayerFetcher owner;
    private final String url;

    PlayerFetchThread(PlayerFetcher owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    /**
     * An exception escaping parsePlayerDetail is swallowed here, in which case onPlayerDetail is
     * skipped but onFinished is still called.
     */
    public final void run() {
        try {
            Log.log("parserrrrrrrr");
            parsePlayerDetail(url);
        } catch (Exception e) {
        }
        // Signal the task completion :)
        this.owner.listener.onFinished();
    }

    /**
     * Works in three stages that each catch their own failures: read the body into sb, close the
     * connection, then parse; a failure in one stage does not stop the next, so parsing can run on
     * an empty or partial body.
     */
    protected void parsePlayerDetail(String profileUrl) {
        // Holds the whole response body before any parsing starts; it stays empty if the open or
        // the first read fails.
        StringBuffer sb = new StringBuffer();
        InputStream input = null;
        // Typed as a Connection so close works on it directly, while the body read needs the
        // HttpConnection cast.
        Connection connection = null;
        Log.log("url ==" + profileUrl);
        try {

            // The cast accepts only HTTP connections; any other connection type throws a
            // ClassCastException, which none of the catches below handle, so it reaches run and no
            // detail is reported.
            connection = (HttpConnection) Connector.open(profileUrl);

            input = ((HttpConnection) connection).openInputStream();

            int ch;
            // One char per byte read, so a body of n bytes yields a string of n chars.
            while ((ch = input.read()) != -1) {
                sb.append((char) ch);
            }
        } catch (SecurityException se) {
            AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
            // On a SecurityException the app is asked to exit through the MIDlet, yet this method
            // still goes on to close, parse and report.
            owner.midlet.notifyDestroyed();
            Log.log("security exception:" + se);
        } catch (NullPointerException ne) {
            Log.log("null pointer excception:" + ne);
        } catch (IOException ie) {
            Log.log("io exception:" + ie);
        }


        // A null connection or input from a failed open ends up in the general catch.
        try {
            connection.close();
            input.close();
        } catch (ConnectionNotFoundException cee) {
            Log.log("Error in MainJsonParser Connection close:" + cee);
            AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
            cee.printStackTrace();
        } catch (Exception cee) {
            Log.log("Error in MainJsonParser Connection close:" + cee);
        }

        // Shared by the three stats loops; keys and key are reused for each format in turn.
        JsonObject root, jsonOdi, jsonTest, jsonT20i,jsonCareer;
        String key;
        String json = sb.toString();
        Enumeration keys;
        // Created before parsing so a partly filled detail can still be reported when a later read
        // fails; fields never reached keep their defaults.
        PlayerDetail playerDetail = new PlayerDetail();
        try {
            // The body must be one JSON object holding playerProfile, playerInfo, odiStats,
            // testStats, t20iStats and playerCareer, read in that order; the first read that
            // throws skips all that follow.
            root = new JsonObject(json);

            playerDetail.profileText = root.getString("playerProfile");
            Log.log("--p--------->" + playerDetail.profileText);
            JsonObject jPlayerInfo = root.getObject("playerInfo");
            // The playerInfo fields are copied in a fixed order; if one read throws, the rest of
            // the info and all stats and career lines stay unset.
            playerDetail.shortName = jPlayerInfo.getString("shortName");
            playerDetail.dob = jPlayerInfo.getString("DoB");
            playerDetail.knownAs = jPlayerInfo.getString("known_as");
            playerDetail.batStyle = jPlayerInfo.getString("playerBatStyle");
            playerDetail.bowlStyle = jPlayerInfo.getString("playerBowlStyle");
            playerDetail.place = jPlayerInfo.getString("birthPlace");
            playerDetail.imageName = jPlayerInfo.getString("imageName");
            jsonOdi = root.getObject("odiStats");
            // Keys are visited in whatever order the object enumerates them; each recognised key
            // sets one ODI field and unknown keys are ignored, so order and extra keys do not
            // matter. For example {"Runs":"1200","Sixes":"30","Caps":"5"} sets battingRunsOdi to
            // "1200" and battingSixesOdi to "30" and skips Caps.
            keys = jsonOdi.keys();
            while (keys.hasMoreElements()) {
                key = (String) keys.nextElement();
                // Each ODI key is logged as it is visited, which the Test and T20I loops do not
                // do.
                Log.log("Keys------>" + key);

                // Values are stored as the strings getString returns, with no numeric conversion
                // here.
                if (key.equals("Matches")) {
                    playerDetail.battingMatchesOdi = jsonOdi.getString(key);
                } else if (key.equals("Innings")) {
                    playerDetail.battingInningsOdi = jsonOdi.getString(key);
                } else if (key.equals("Notouts")) {
                    playerDetail.battingNotOutsOdi = jsonOdi.getString(key);
                } else if (key.equals("HighestScore")) {
                    playerDetail.battingHighestOdi = jsonOdi.getString(key);
                } else if (key.equals("BatStrikeRate")) {
                    playerDetail.battingSrOdi = jsonOdi.getString(key);
                } else if (key.equals("Sixes")) {
                    playerDetail.battingSixesOdi = jsonOdi.getString(key);
                } else if (key.equals("Fours")) {
                    playerDetail.battingFoursOdi = jsonOdi.getString(key);
                } else if (key.equals("Runs")) {
                    playerDetail.battingRunsOdi = jsonOdi.getString(key);
                } else if (key.equals("BatAverage")) {
                    playerDetail.battingAvgOdi = jsonOdi.getString(key);
                } else if (key.equals("Hundreds")) {
                    playerDetail.battingHundredsOdi = jsonOdi.getString(key);
                } else if (key.equals("Fifties")) {
                    playerDetail.battingFiftiesOdi = jsonOdi.getString(key);
                } else if (key.equals("WicketsTaken")) {
                    // Bowling keys start here; like the batting ones, each fills one ODI field
                    // with its raw string.
                    playerDetail.bowlingWicketsOdi = jsonOdi.getString(key);
                } else if (key.equals("RunsGiven")) {
                    playerDetail.bowlingRunsOdi = jsonOdi.getString(key);
                } else if (key.equals("BallsBowled")) {
                    playerDetail.bowlingBallsOdi = jsonOdi.getString(key);
                } else if (key.equals("BowlInnings")) {
                    playerDetail.bowlingInningsOdi = jsonOdi.getString(key);
                } else if (key.equals("Economy")) {
                    playerDetail.bowlingErOdi = jsonOdi.getString(key);
                } else if (key.equals("BBIwickets")) {
                    playerDetail.bowlingBbiOdi = jsonOdi.getString(key);
                } else if (key.equals("BBMwickets")) {
                    playerDetail.bowlingBbmOdi = jsonOdi.getString(key);
                } else if (key.equals("BowlAverage")) {
                    playerDetail.bowlingAvgOdi = jsonOdi.getString(key);
                } else if (key.equals("BowlStrikeRate")) {
                    playerDetail.bowlingSrOdi = jsonOdi.getString(key);
                } else if (key.equals("FourWicket")) {
                    playerDetail.bowling4wOdi = jsonOdi.getString(key);
                } else if (key.equals("FiveWicket")) {
                    playerDetail.bowling5wOdi = jsonOdi.getString(key);
                } else if (key.equals("TenWicket")) {
                    // TenWicket is the last key checked; a key matching no branch, or differing
                    // only in case such as "matches", is ignored because equals is case-sensitive.
                    playerDetail.bowling10wOdi = jsonOdi.getString(key);
                }
            }
            // Same key-to-field mapping as for ODI, writing the Test fields; if reading testStats
            // throws, T20I and career parsing are skipped too.
            jsonTest = root.getObject("testStats");
            keys = jsonTest.keys();
            while (keys.hasMoreElements()) {
                key = (String) keys.nextElement();

                if (key.equals("Matches")) {
                    playerDetail.battingMatchesTest = jsonTest.getString(key);
                } else if (key.equals("Innings")) {
                    playerDetail.battingInningsTest = jsonTest.getString(key);
                } else if (key.equals("Notouts")) {
                    playerDetail.battingNotOutsTest = jsonTest.getString(key);
                } else if (key.equals("HighestScore")) {
                    playerDetail.battingHighestTest = jsonTest.getString(key);
                } else if (key.equals("BatStrikeRate")) {
                    playerDetail.battingSrTest = jsonTest.getString(key);
                } else if (key.equals("Sixes")) {
                    playerDetail.battingSixesTest = jsonTest.getString(key);
                } else if (key.equals("Fours")) {
                    playerDetail.battingFoursTest = jsonTest.getString(key);
                } else if (key.equals("Runs")) {
                    playerDetail.battingRunsTest = jsonTest.getString(key);
                } else if (key.equals("BatAverage")) {
                    playerDetail.battingAvgTest = jsonTest.getString(key);
                } else if (key.equals("Hundreds")) {
                    playerDetail.battingHundredsTest = jsonTest.getString(key);
                } else if (key.equals("Fifties")) {
                    playerDetail.battingFiftiesTest = jsonTest.getString(key);
                } else if (key.equals("WicketsTaken")) {
                    playerDetail.bowlingWicketsTest = jsonTest.getString(key);
                } else if (key.equals("RunsGiven")) {
                    playerDetail.bowlingRunsTest = jsonTest.getString(key);
                } else if (key.equals("BallsBowled")) {
                    playerDetail.bowlingBallsTest = jsonTest.getString(key);
                } else if (key.equals("BowlInnings")) {
                    playerDetail.bowlingInningsTest = jsonTest.getString(key);
                } else if (key.equals("Economy")) {
                    playerDetail.bowlingErTest = jsonTest.getString(key);
                } else if (key.equals("BBIwickets")) {
                    playerDetail.bowlingBbiTest = jsonTest.getString(key);
                } else if (key.equals("BBMwickets")) {
                    playerDetail.bowlingBbmTest = jsonTest.getString(key);
                } else if (key.equals("BowlAverage")) {
                    playerDetail.bowlingAvgTest = jsonTest.getString(key);
                } else if (key.equals("BowlStrikeRate")) {
                    playerDetail.bowlingSrTest = jsonTest.getString(key);
                } else if (key.equals("FourWicket")) {
                    playerDetail.bowling4wTest = jsonTest.getString(key);
                } else if (key.equals("FiveWicket")) {
                    playerDetail.bowling5wTest = jsonTest.getString(key);
                } else if (key.equals("TenWicket")) {
                    playerDetail.bowling10wTest = jsonTest.getString(key);
                }
            }
            // Same mapping again for T20I stats, stored in the fields ending in T20.
            jsonT20i = root.getObject("t20iStats");
            keys = jsonT20i.keys();
            while (keys.hasMoreElements()) {
                key = (String) keys.nextElement();

                if (key.equals("Matches")) {
                    // For example "Matches":"12" gives battingMatchesT20 the string "12".
                    playerDetail.battingMatchesT20 = jsonT20i.getString(key);
                } else if (key.equals("Innings")) {
                    playerDetail.battingInningsT20 = jsonT20i.getString(key);
                } else if (key.equals("Notouts")) {
                    playerDetail.battingNotOutsT20 = jsonT20i.getString(key);
                } else if (key.equals("HighestScore")) {
                    playerDetail.battingHighestT20 = jsonT20i.getString(key);
                } else if (key.equals("BatStrikeRate")) {
                    playerDetail.battingSrT20 = jsonT20i.getString(key);
                } else if (key.equals("Sixes")) {
                    playerDetail.battingSixesT20 = jsonT20i.getString(key);
                } else if (key.equals("Fours")) {
                    playerDetail.battingFoursT20 = jsonT20i.getString(key);
                } else if (key.equals("Runs")) {
                    playerDetail.battingRunsT20 = jsonT20i.getString(key);
                } else if (key.equals("BatAverage")) {
                    playerDetail.battingAvgT20 = jsonT20i.getString(key);
                } else if (key.equals("Hundreds")) {
                    playerDetail.battingHundredsT20 = jsonT20i.getString(key);
                } else if (key.equals("Fifties")) {
                    playerDetail.battingFiftiesT20 = jsonT20i.getString(key);
                } else if (key.equals("WicketsTaken")) {
                    playerDetail.bowlingWicketsT20 = jsonT20i.getString(key);
                } else if (key.equals("RunsGiven")) {
                    playerDetail.bowlingRunsT20 = jsonT20i.getString(key);
                } else if (key.equals("BallsBowled")) {
                    playerDetail.bowlingBallsT20 = jsonT20i.getString(key);
                } else if (key.equals("BowlInnings")) {
                    playerDetail.bowlingInningsT20 = jsonT20i.getString(key);
                } else if (key.equals("Economy")) {
                    playerDetail.bowlingErT20 = jsonT20i.getString(key);
                } else if (key.equals("BBIwickets")) {
                    playerDetail.bowlingBbiT20 = jsonT20i.getString(key);
                } else if (key.equals("BBMwickets")) {
                    playerDetail.bowlingBbmT20 = jsonT20i.getString(key);
                } else if (key.equals("BowlAverage")) {
                    playerDetail.bowlingAvgT20 = jsonT20i.getString(key);
                } else if (key.equals("BowlStrikeRate")) {
                    playerDetail.bowlingSrT20 = jsonT20i.getString(key);
                } else if (key.equals("FourWicket")) {
                    playerDetail.bowling4wT20 = jsonT20i.getString(key);
                } else if (key.equals("FiveWicket")) {
                    playerDetail.bowling5wT20 = jsonT20i.getString(key);
                } else if (key.equals("TenWicket")) {
                    playerDetail.bowling10wT20 = jsonT20i.getString(key);
                }
            }

            // Each career line joins opponent and date as "vs <opponent> on <date>"; for example
            // an opponent "Kenya" and a date value "X" give "vs Kenya on X".
            jsonCareer = root.getObject("playerCareer");

            // Eight lines are built, a debut and a last-played line for each of T20I, ODI, IPL and
            // Test; if any read throws, the lines after it stay unset.
            playerDetail.t20iDebut = "vs " + jsonCareer.getString("t20iDebutAgainst") + " on " +jsonCareer.getString("t20iDebut");
            playerDetail.lastT20iPlayed = "vs " + jsonCareer.getString("lastT20iPlayedAgainst") + " on " +jsonCareer.getString("lastT20iPlayed");
            playerDetail.odiDebut = "vs " + jsonCareer.getString("odiDebutAgainst") + " on " +jsonCareer.getString("odiDebut");
            playerDetail.lastOdiPlayed = "vs " + jsonCareer.getString("lastOdiPlayedAgainst") + " on " +jsonCareer.getString("lastOdiPlayed");
            playerDetail.iplDebut = "vs " + jsonCareer.getString("iplDebutAgainst") + " on " +jsonCareer.getString("iplDebut");
            playerDetail.lastIplPlayed = "vs " + jsonCareer.getString("lastIplPlayedAgainst") + " on " +jsonCareer.getString("lastIplPlayed");
            playerDetail.testDebut = "vs " + jsonCareer.getString("testDebutAgainst") + " on " +jsonCareer.getString("testDebut");
            playerDetail.lastTestPlayed = "vs " + jsonCareer.getString("lastTestPlayedAgainst") + " on " +jsonCareer.getString("lastTestPlayed");


        } catch (Exception je) {

        }
        // notify data received
        this.owner.listener.onPlayerDetail(playerDetail);
    }
}
