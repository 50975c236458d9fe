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
            Log.print("parserrrrrrrr");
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
        Log.print("url ==" + strUrl);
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
            Log.print("security exception:" + se);
        } catch (NullPointerException ne) {
            Log.print("null pointer excception:" + ne);
        } catch (IOException ie) {
            Log.print("io exception:" + ie);
        }


        // A null conn or is from a failed open ends up in the general catch.
        try {
            conn.close();
            is.close();
        } catch (ConnectionNotFoundException cee) {
            Log.print("Error in MainJsonParser Connection close:" + cee);
            AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
            cee.printStackTrace();
        } catch (Exception cee) {
            Log.print("Error in MainJsonParser Connection close:" + cee);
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
            playerDetail.profile = jsonObject.getString("playerProfile");
            Log.print("--p--------->" + playerDetail.profile);
            JsonObject jPlayerInfo = jsonObject.getObject("playerInfo");
            playerDetail.shortName = jPlayerInfo.getString("shortName");
            playerDetail.dob = jPlayerInfo.getString("DoB");
            playerDetail.knownAs = jPlayerInfo.getString("known_as");
            playerDetail.batStyle = jPlayerInfo.getString("playerBatStyle");
            playerDetail.bowlStyle = jPlayerInfo.getString("playerBowlStyle");
            playerDetail.birthPlace = jPlayerInfo.getString("birthPlace");
            playerDetail.imageName = jPlayerInfo.getString("imageName");
            // The stats blocks are read in the order odi, test, t20i. If fetching or walking a
            // block throws, later blocks and the career fields stay unset.
            jsonOdi = jsonObject.getObject("odiStats");
            // Keys are walked rather than looked up. Absent stats keep their defaults, unknown
            // keys are ignored, and key order does not matter.
            j = jsonOdi.keys();
            while (j.hasMoreElements()) {
                strKey = (String) j.nextElement();
                Log.print("Keys------>" + strKey);

                // Key names must match exactly, case included. The test and t20i blocks use the
                // same names.
                if (strKey.equals("Matches")) {
                    playerDetail.odiMatches = jsonOdi.getString(strKey);
                } else if (strKey.equals("Innings")) {
                    playerDetail.odiInnings = jsonOdi.getString(strKey);
                } else if (strKey.equals("Notouts")) {
                    playerDetail.odiNotOuts = jsonOdi.getString(strKey);
                } else if (strKey.equals("HighestScore")) {
                    playerDetail.odiHighestScore = jsonOdi.getString(strKey);
                } else if (strKey.equals("BatStrikeRate")) {
                    playerDetail.odiBatStrikeRate = jsonOdi.getString(strKey);
                } else if (strKey.equals("Sixes")) {
                    playerDetail.odiSixes = jsonOdi.getString(strKey);
                } else if (strKey.equals("Fours")) {
                    playerDetail.odiFours = jsonOdi.getString(strKey);
                } else if (strKey.equals("Runs")) {
                    playerDetail.odiRuns = jsonOdi.getString(strKey);
                } else if (strKey.equals("BatAverage")) {
                    playerDetail.odiBatAverage = jsonOdi.getString(strKey);
                } else if (strKey.equals("Hundreds")) {
                    playerDetail.odiHundreds = jsonOdi.getString(strKey);
                } else if (strKey.equals("Fifties")) {
                    playerDetail.odiFifties = jsonOdi.getString(strKey);
                } else if (strKey.equals("WicketsTaken")) {
                    playerDetail.odiWickets = jsonOdi.getString(strKey);
                } else if (strKey.equals("RunsGiven")) {
                    playerDetail.odiRunsGiven = jsonOdi.getString(strKey);
                } else if (strKey.equals("BallsBowled")) {
                    playerDetail.odiBallsBowled = jsonOdi.getString(strKey);
                } else if (strKey.equals("BowlInnings")) {
                    playerDetail.odiBowlInnings = jsonOdi.getString(strKey);
                } else if (strKey.equals("Economy")) {
                    playerDetail.odiEconomy = jsonOdi.getString(strKey);
                } else if (strKey.equals("BBIwickets")) {
                    playerDetail.odiBbiWickets = jsonOdi.getString(strKey);
                } else if (strKey.equals("BBMwickets")) {
                    playerDetail.odiBbmWickets = jsonOdi.getString(strKey);
                } else if (strKey.equals("BowlAverage")) {
                    playerDetail.odiBowlAverage = jsonOdi.getString(strKey);
                } else if (strKey.equals("BowlStrikeRate")) {
                    playerDetail.odiBowlStrikeRate = jsonOdi.getString(strKey);
                } else if (strKey.equals("FourWicket")) {
                    playerDetail.odiFourWicket = jsonOdi.getString(strKey);
                } else if (strKey.equals("FiveWicket")) {
                    playerDetail.odiFiveWicket = jsonOdi.getString(strKey);
                } else if (strKey.equals("TenWicket")) {
                    playerDetail.odiTenWicket = jsonOdi.getString(strKey);
                }
            }
            // Same key mapping as odiStats, into the test fields.
            jsonTest = jsonObject.getObject("testStats");
            j = jsonTest.keys();
            while (j.hasMoreElements()) {
                strKey = (String) j.nextElement();

                if (strKey.equals("Matches")) {
                    playerDetail.testMatches = jsonTest.getString(strKey);
                } else if (strKey.equals("Innings")) {
                    playerDetail.testInnings = jsonTest.getString(strKey);
                } else if (strKey.equals("Notouts")) {
                    playerDetail.testNotOuts = jsonTest.getString(strKey);
                } else if (strKey.equals("HighestScore")) {
                    playerDetail.testHighestScore = jsonTest.getString(strKey);
                } else if (strKey.equals("BatStrikeRate")) {
                    playerDetail.testBatStrikeRate = jsonTest.getString(strKey);
                } else if (strKey.equals("Sixes")) {
                    playerDetail.testSixes = jsonTest.getString(strKey);
                } else if (strKey.equals("Fours")) {
                    playerDetail.testFours = jsonTest.getString(strKey);
                } else if (strKey.equals("Runs")) {
                    playerDetail.testRuns = jsonTest.getString(strKey);
                } else if (strKey.equals("BatAverage")) {
                    playerDetail.testBatAverage = jsonTest.getString(strKey);
                } else if (strKey.equals("Hundreds")) {
                    playerDetail.testHundreds = jsonTest.getString(strKey);
                } else if (strKey.equals("Fifties")) {
                    playerDetail.testFifties = jsonTest.getString(strKey);
                } else if (strKey.equals("WicketsTaken")) {
                    playerDetail.testWickets = jsonTest.getString(strKey);
                } else if (strKey.equals("RunsGiven")) {
                    playerDetail.testRunsGiven = jsonTest.getString(strKey);
                } else if (strKey.equals("BallsBowled")) {
                    playerDetail.testBallsBowled = jsonTest.getString(strKey);
                } else if (strKey.equals("BowlInnings")) {
                    playerDetail.testBowlInnings = jsonTest.getString(strKey);
                } else if (strKey.equals("Economy")) {
                    playerDetail.testEconomy = jsonTest.getString(strKey);
                } else if (strKey.equals("BBIwickets")) {
                    playerDetail.testBbiWickets = jsonTest.getString(strKey);
                } else if (strKey.equals("BBMwickets")) {
                    playerDetail.testBbmWickets = jsonTest.getString(strKey);
                } else if (strKey.equals("BowlAverage")) {
                    playerDetail.testBowlAverage = jsonTest.getString(strKey);
                } else if (strKey.equals("BowlStrikeRate")) {
                    playerDetail.testBowlStrikeRate = jsonTest.getString(strKey);
                } else if (strKey.equals("FourWicket")) {
                    playerDetail.testFourWicket = jsonTest.getString(strKey);
                } else if (strKey.equals("FiveWicket")) {
                    playerDetail.testFiveWicket = jsonTest.getString(strKey);
                } else if (strKey.equals("TenWicket")) {
                    playerDetail.testTenWicket = jsonTest.getString(strKey);
                }
            }
            // Same key mapping again, into the t20 fields.
            jsonT20i = jsonObject.getObject("t20iStats");
            j = jsonT20i.keys();
            while (j.hasMoreElements()) {
                strKey = (String) j.nextElement();

                if (strKey.equals("Matches")) {
                    playerDetail.t20Matches = jsonT20i.getString(strKey);
                } else if (strKey.equals("Innings")) {
                    playerDetail.t20Innings = jsonT20i.getString(strKey);
                } else if (strKey.equals("Notouts")) {
                    playerDetail.t20NotOuts = jsonT20i.getString(strKey);
                } else if (strKey.equals("HighestScore")) {
                    playerDetail.t20HighestScore = jsonT20i.getString(strKey);
                } else if (strKey.equals("BatStrikeRate")) {
                    playerDetail.t20BatStrikeRate = jsonT20i.getString(strKey);
                } else if (strKey.equals("Sixes")) {
                    playerDetail.t20Sixes = jsonT20i.getString(strKey);
                } else if (strKey.equals("Fours")) {
                    playerDetail.t20Fours = jsonT20i.getString(strKey);
                } else if (strKey.equals("Runs")) {
                    playerDetail.t20Runs = jsonT20i.getString(strKey);
                } else if (strKey.equals("BatAverage")) {
                    playerDetail.t20BatAverage = jsonT20i.getString(strKey);
                } else if (strKey.equals("Hundreds")) {
                    playerDetail.t20Hundreds = jsonT20i.getString(strKey);
                } else if (strKey.equals("Fifties")) {
                    playerDetail.t20Fifties = jsonT20i.getString(strKey);
                } else if (strKey.equals("WicketsTaken")) {
                    playerDetail.t20Wickets = jsonT20i.getString(strKey);
                } else if (strKey.equals("RunsGiven")) {
                    playerDetail.t20RunsGiven = jsonT20i.getString(strKey);
                } else if (strKey.equals("BallsBowled")) {
                    playerDetail.t20BallsBowled = jsonT20i.getString(strKey);
                } else if (strKey.equals("BowlInnings")) {
                    playerDetail.t20BowlInnings = jsonT20i.getString(strKey);
                } else if (strKey.equals("Economy")) {
                    playerDetail.t20Economy = jsonT20i.getString(strKey);
                } else if (strKey.equals("BBIwickets")) {
                    playerDetail.t20BbiWickets = jsonT20i.getString(strKey);
                } else if (strKey.equals("BBMwickets")) {
                    playerDetail.t20BbmWickets = jsonT20i.getString(strKey);
                } else if (strKey.equals("BowlAverage")) {
                    playerDetail.t20BowlAverage = jsonT20i.getString(strKey);
                } else if (strKey.equals("BowlStrikeRate")) {
                    playerDetail.t20BowlStrikeRate = jsonT20i.getString(strKey);
                } else if (strKey.equals("FourWicket")) {
                    playerDetail.t20FourWicket = jsonT20i.getString(strKey);
                } else if (strKey.equals("FiveWicket")) {
                    playerDetail.t20FiveWicket = jsonT20i.getString(strKey);
                } else if (strKey.equals("TenWicket")) {
                    playerDetail.t20TenWicket = jsonT20i.getString(strKey);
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
