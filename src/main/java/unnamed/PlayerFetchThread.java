package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

import javax.microedition.io.Connection;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Downloads and parses one player profile off the caller's thread and reports through the owner's
 * listener.
 */
final class PlayerFetchThread extends Thread {

    private PlayerFetcher owner;
    private final String url;

    PlayerFetchThread(PlayerFetcher owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    /**
     * The listener gets onPlayerDetail, then onFinished. If an exception escapes
     * parsePlayerDetail, only onFinished is sent.
     */
    public final void run() {
        try {
            Log.log("parserrrrrrrr");
            parsePlayerDetail(url);
        } catch (Exception e) {
            PlayerCallback cb = this.owner.listener;
        }
        // Signal the task completion :)
        this.owner.listener.onFinished();
    }

    /**
     * Reads the whole body first, one byte per char with no charset decoding, then fills a
     * PlayerDetail.
     */
    protected void parsePlayerDetail(String strUrl) {
        StringBuffer sb = new StringBuffer();
        InputStream is = null;
        Connection conn = null;
        Log.log("url ==" + strUrl);
        try {

            conn = (HttpConnection) Connector.open(strUrl);

            is = ((HttpConnection) conn).openInputStream();

            int ch;
            // Reading stops only at end of stream; the -1 marker is never appended.
            while ((ch = is.read()) != -1) {
                sb.append((char) ch);
            }
        } catch (SecurityException se) {
            AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
            // owner.midlet is null unless attach was called, and the call then throws out to run,
            // so onPlayerDetail is skipped. Otherwise parsing still runs on whatever was read.
            owner.midlet.notifyDestroyed();
            Log.log("security exception:" + se);
        } catch (NullPointerException ne) {
            Log.log("null pointer excception:" + ne);
        } catch (IOException ie) {
            Log.log("io exception:" + ie);
        }


        // A null conn or is from a failed open ends up in the general catch.
        try {
            conn.close();
            is.close();
        } catch (ConnectionNotFoundException cee) {
            Log.log("Error in MainJsonParser Connection close:" + cee);
            AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
            cee.printStackTrace();
        } catch (Exception cee) {
            Log.log("Error in MainJsonParser Connection close:" + cee);
        }

        JsonObject jsonObject, jsonOdi, jsonTest, jsonT20i,jsonpCarrer;
        String strKey;
        String searilizeddata = sb.toString();
        Enumeration j;
        PlayerDetail playerDetail = new PlayerDetail();
        // Any failure below is swallowed. playerDetail is still sent, with fields filled up to the
        // failing lookup and the rest left at their defaults.
        try {
            // If this parse throws, a PlayerDetail with no fields set is delivered.
            jsonObject = new JsonObject(searilizeddata);

            // Order matters: the profile and playerInfo are read before the stats blocks, so a
            // failure in a later block still leaves them filled.
            playerDetail.profileText = jsonObject.getString("playerProfile");
            Log.log("--p--------->" + playerDetail.profileText);
            JsonObject jPlayerInfo = jsonObject.getObject("playerInfo");
            playerDetail.shortName = jPlayerInfo.getString("shortName");
            playerDetail.dob = jPlayerInfo.getString("DoB");
            playerDetail.knownAs = jPlayerInfo.getString("known_as");
            playerDetail.batStyle = jPlayerInfo.getString("playerBatStyle");
            playerDetail.bowlStyle = jPlayerInfo.getString("playerBowlStyle");
            playerDetail.place = jPlayerInfo.getString("birthPlace");
            playerDetail.imageName = jPlayerInfo.getString("imageName");
            // The stats blocks are read in the order odi, test, t20i. If fetching or walking a
            // block throws, later blocks and the career fields stay unset.
            jsonOdi = jsonObject.getObject("odiStats");
            // Keys are walked rather than looked up. Absent stats keep their defaults, unknown
            // keys are ignored, and key order does not matter.
            j = jsonOdi.keys();
            while (j.hasMoreElements()) {
                strKey = (String) j.nextElement();
                Log.log("Keys------>" + strKey);

                // Key names must match exactly, case included. The test and t20i blocks use the
                // same names.
                if (strKey.equals("Matches")) {
                    playerDetail.battingMatchesOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("Innings")) {
                    playerDetail.battingInningsOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("Notouts")) {
                    playerDetail.battingNotOutsOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("HighestScore")) {
                    playerDetail.battingHighestOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("BatStrikeRate")) {
                    playerDetail.battingSrOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("Sixes")) {
                    playerDetail.battingSixesOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("Fours")) {
                    playerDetail.battingFoursOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("Runs")) {
                    playerDetail.battingRunsOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("BatAverage")) {
                    playerDetail.battingAvgOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("Hundreds")) {
                    playerDetail.battingHundredsOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("Fifties")) {
                    playerDetail.battingFiftiesOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("WicketsTaken")) {
                    playerDetail.bowlingWicketsOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("RunsGiven")) {
                    playerDetail.bowlingRunsOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("BallsBowled")) {
                    playerDetail.bowlingBallsOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("BowlInnings")) {
                    playerDetail.bowlingInningsOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("Economy")) {
                    playerDetail.bowlingErOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("BBIwickets")) {
                    playerDetail.bowlingBbiOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("BBMwickets")) {
                    playerDetail.bowlingBbmOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("BowlAverage")) {
                    playerDetail.bowlingAvgOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("BowlStrikeRate")) {
                    playerDetail.bowlingSrOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("FourWicket")) {
                    playerDetail.bowling4wOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("FiveWicket")) {
                    playerDetail.bowling5wOdi = jsonOdi.getString(strKey);
                } else if (strKey.equals("TenWicket")) {
                    playerDetail.bowling10wOdi = jsonOdi.getString(strKey);
                }
            }
            // Same key mapping as odiStats, into the test fields.
            jsonTest = jsonObject.getObject("testStats");
            j = jsonTest.keys();
            while (j.hasMoreElements()) {
                strKey = (String) j.nextElement();

                if (strKey.equals("Matches")) {
                    playerDetail.battingMatchesTest = jsonTest.getString(strKey);
                } else if (strKey.equals("Innings")) {
                    playerDetail.battingInningsTest = jsonTest.getString(strKey);
                } else if (strKey.equals("Notouts")) {
                    playerDetail.battingNotOutsTest = jsonTest.getString(strKey);
                } else if (strKey.equals("HighestScore")) {
                    playerDetail.battingHighestTest = jsonTest.getString(strKey);
                } else if (strKey.equals("BatStrikeRate")) {
                    playerDetail.battingSrTest = jsonTest.getString(strKey);
                } else if (strKey.equals("Sixes")) {
                    playerDetail.battingSixesTest = jsonTest.getString(strKey);
                } else if (strKey.equals("Fours")) {
                    playerDetail.battingFoursTest = jsonTest.getString(strKey);
                } else if (strKey.equals("Runs")) {
                    playerDetail.battingRunsTest = jsonTest.getString(strKey);
                } else if (strKey.equals("BatAverage")) {
                    playerDetail.battingAvgTest = jsonTest.getString(strKey);
                } else if (strKey.equals("Hundreds")) {
                    playerDetail.battingHundredsTest = jsonTest.getString(strKey);
                } else if (strKey.equals("Fifties")) {
                    playerDetail.battingFiftiesTest = jsonTest.getString(strKey);
                } else if (strKey.equals("WicketsTaken")) {
                    playerDetail.bowlingWicketsTest = jsonTest.getString(strKey);
                } else if (strKey.equals("RunsGiven")) {
                    playerDetail.bowlingRunsTest = jsonTest.getString(strKey);
                } else if (strKey.equals("BallsBowled")) {
                    playerDetail.bowlingBallsTest = jsonTest.getString(strKey);
                } else if (strKey.equals("BowlInnings")) {
                    playerDetail.bowlingInningsTest = jsonTest.getString(strKey);
                } else if (strKey.equals("Economy")) {
                    playerDetail.bowlingErTest = jsonTest.getString(strKey);
                } else if (strKey.equals("BBIwickets")) {
                    playerDetail.bowlingBbiTest = jsonTest.getString(strKey);
                } else if (strKey.equals("BBMwickets")) {
                    playerDetail.bowlingBbmTest = jsonTest.getString(strKey);
                } else if (strKey.equals("BowlAverage")) {
                    playerDetail.bowlingAvgTest = jsonTest.getString(strKey);
                } else if (strKey.equals("BowlStrikeRate")) {
                    playerDetail.bowlingSrTest = jsonTest.getString(strKey);
                } else if (strKey.equals("FourWicket")) {
                    playerDetail.bowling4wTest = jsonTest.getString(strKey);
                } else if (strKey.equals("FiveWicket")) {
                    playerDetail.bowling5wTest = jsonTest.getString(strKey);
                } else if (strKey.equals("TenWicket")) {
                    playerDetail.bowling10wTest = jsonTest.getString(strKey);
                }
            }
            // Same key mapping again, into the t20 fields.
            jsonT20i = jsonObject.getObject("t20iStats");
            j = jsonT20i.keys();
            while (j.hasMoreElements()) {
                strKey = (String) j.nextElement();

                if (strKey.equals("Matches")) {
                    playerDetail.battingMatchesT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("Innings")) {
                    playerDetail.battingInningsT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("Notouts")) {
                    playerDetail.battingNotOutsT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("HighestScore")) {
                    playerDetail.battingHighestT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("BatStrikeRate")) {
                    playerDetail.battingSrT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("Sixes")) {
                    playerDetail.battingSixesT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("Fours")) {
                    playerDetail.battingFoursT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("Runs")) {
                    playerDetail.battingRunsT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("BatAverage")) {
                    playerDetail.battingAvgT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("Hundreds")) {
                    playerDetail.battingHundredsT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("Fifties")) {
                    playerDetail.battingFiftiesT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("WicketsTaken")) {
                    playerDetail.bowlingWicketsT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("RunsGiven")) {
                    playerDetail.bowlingRunsT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("BallsBowled")) {
                    playerDetail.bowlingBallsT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("BowlInnings")) {
                    playerDetail.bowlingInningsT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("Economy")) {
                    playerDetail.bowlingErT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("BBIwickets")) {
                    playerDetail.bowlingBbiT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("BBMwickets")) {
                    playerDetail.bowlingBbmT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("BowlAverage")) {
                    playerDetail.bowlingAvgT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("BowlStrikeRate")) {
                    playerDetail.bowlingSrT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("FourWicket")) {
                    playerDetail.bowling4wT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("FiveWicket")) {
                    playerDetail.bowling5wT20 = jsonT20i.getString(strKey);
                } else if (strKey.equals("TenWicket")) {
                    playerDetail.bowling10wT20 = jsonT20i.getString(strKey);
                }
            }

            // Every career field is built as "vs <opponent> on <date>". For example, opponent A
            // and date D give "vs A on D".
            jsonpCarrer = jsonObject.getObject("playerCareer");

            // If a lookup throws, this and all later career fields keep their defaults.
            playerDetail.t20iDebut = "vs " + jsonpCarrer.getString("t20iDebutAgainst") + " on " +jsonpCarrer.getString("t20iDebut");
            playerDetail.lastT20iPlayed = "vs " + jsonpCarrer.getString("lastT20iPlayedAgainst") + " on " +jsonpCarrer.getString("lastT20iPlayed");
            playerDetail.odiDebut = "vs " + jsonpCarrer.getString("odiDebutAgainst") + " on " +jsonpCarrer.getString("odiDebut");
            playerDetail.lastOdiPlayed = "vs " + jsonpCarrer.getString("lastOdiPlayedAgainst") + " on " +jsonpCarrer.getString("lastOdiPlayed");
            playerDetail.iplDebut = "vs " + jsonpCarrer.getString("iplDebutAgainst") + " on " +jsonpCarrer.getString("iplDebut");
            playerDetail.lastIplPlayed = "vs " + jsonpCarrer.getString("lastIplPlayedAgainst") + " on " +jsonpCarrer.getString("lastIplPlayed");
            playerDetail.testDebut = "vs " + jsonpCarrer.getString("testDebutAgainst") + " on " +jsonpCarrer.getString("testDebut");
            playerDetail.lastTestPlayed = "vs " + jsonpCarrer.getString("lastTestPlayedAgainst") + " on " +jsonpCarrer.getString("lastTestPlayed");


        } catch (Exception je) {

        }
        // notify data received
        this.owner.listener.onPlayerDetail(playerDetail);
    }
}
