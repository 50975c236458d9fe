package unnamed;

/**
 * Data holder; its fields are written by the loaders and read by the screens under one name each.
 * One player profile (PlayerFetchThread), read by PlayerProfileScreen and ProfileMenuThread. The
 * stats fields end in Test, Odi or T20 after the JSON blocks "testStats", "odiStats" and
 * "t20iStats"; the career fields hold "vs <opponent> on <date>".
 */
public class PlayerDetail {
    /** "playerProfile": HTML text with "<br/>" line breaks. */
    public String profileText;
    /** "playerInfo.shortName". */
    public String shortName;
    /** "playerInfo.DoB": date of birth. */
    public String dob;
    /** "playerInfo.known_as". */
    public String knownAs;
    /** "playerInfo.playerBatStyle". */
    public String batStyle;
    /** "playerInfo.playerBowlStyle". */
    public String bowlStyle;
    /** "playerInfo.birthPlace". */
    public String place;
    /** "playerInfo.imageName": photo file name, appended to Config.profileImageUrl. */
    public String imageName;
    // "Matches" of each stats block.
    public String battingMatchesTest;
    public String battingMatchesOdi;
    public String battingMatchesT20;
    // "Innings" of each stats block.
    public String battingInningsTest;
    public String battingInningsOdi;
    public String battingInningsT20;
    // "Notouts" of each stats block.
    public String battingNotOutsTest;
    public String battingNotOutsOdi;
    public String battingNotOutsT20;
    // "Runs" of each stats block.
    public String battingRunsTest;
    public String battingRunsOdi;
    public String battingRunsT20;
    // "HighestScore" of each stats block.
    public String battingHighestTest;
    public String battingHighestOdi;
    public String battingHighestT20;
    // "BatAverage" of each stats block.
    public String battingAvgTest;
    public String battingAvgOdi;
    public String battingAvgT20;
    // "BatStrikeRate" of each stats block.
    public String battingSrTest;
    public String battingSrOdi;
    public String battingSrT20;
    // "Hundreds" of each stats block.
    public String battingHundredsTest;
    public String battingHundredsOdi;
    public String battingHundredsT20;
    // "Fifties" of each stats block.
    public String battingFiftiesTest;
    public String battingFiftiesOdi;
    public String battingFiftiesT20;
    // "Sixes" of each stats block.
    public String battingSixesTest;
    public String battingSixesOdi;
    public String battingSixesT20;
    // "Fours" of each stats block.
    public String battingFoursTest;
    public String battingFoursOdi;
    public String battingFoursT20;
    // "BowlInnings" of each stats block.
    public String bowlingInningsTest;
    public String bowlingInningsOdi;
    public String bowlingInningsT20;
    // "BallsBowled" of each stats block.
    public String bowlingBallsTest;
    public String bowlingBallsOdi;
    public String bowlingBallsT20;
    // "RunsGiven" of each stats block.
    public String bowlingRunsTest;
    public String bowlingRunsOdi;
    public String bowlingRunsT20;
    // "WicketsTaken" of each stats block.
    public String bowlingWicketsTest;
    public String bowlingWicketsOdi;
    public String bowlingWicketsT20;
    // "BBIwickets" of each stats block.
    public String bowlingBbiTest;
    public String bowlingBbiOdi;
    public String bowlingBbiT20;
    // "BBMwickets" of each stats block.
    public String bowlingBbmTest;
    public String bowlingBbmOdi;
    public String bowlingBbmT20;
    // "Economy" of each stats block.
    public String bowlingErTest;
    public String bowlingErOdi;
    public String bowlingErT20;
    // "BowlAverage" of each stats block.
    public String bowlingAvgTest;
    public String bowlingAvgOdi;
    public String bowlingAvgT20;
    // "BowlStrikeRate" of each stats block.
    public String bowlingSrTest;
    public String bowlingSrOdi;
    public String bowlingSrT20;
    // "FourWicket" of each stats block.
    public String bowling4wTest;
    public String bowling4wOdi;
    public String bowling4wT20;
    // "FiveWicket" of each stats block.
    public String bowling5wTest;
    public String bowling5wOdi;
    public String bowling5wT20;
    // "TenWicket" of each stats block.
    public String bowling10wTest;
    public String bowling10wOdi;
    public String bowling10wT20;
    /** "playerCareer.t20iDebut". */
    public String t20iDebut;
    /** "playerCareer.lastT20iPlayed". */
    public String lastT20iPlayed;
    /** "playerCareer.odiDebut". */
    public String odiDebut;
    /** "playerCareer.lastOdiPlayed". */
    public String lastOdiPlayed;
    /** "playerCareer.iplDebut". */
    public String iplDebut;
    /** "playerCareer.lastIplPlayed". */
    public String lastIplPlayed;
    /** "playerCareer.testDebut". */
    public String testDebut;
    /** "playerCareer.lastTestPlayed". */
    public String lastTestPlayed;
}
