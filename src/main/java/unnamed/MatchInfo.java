package unnamed;

/**
 * Data holder; its fields are written by the loaders and read by the screens under one name each.
 * One match header with its live score: MatchFeedLoader fills one per home-feed match (read by
 * HomeScreen), MatchDetailLoader fills one from commentary.json (read by CommentaryScreen and
 * MenuBuilder). Keys are those of the feeds; "miniscore." keys exist only when a miniscore is sent.
 */
public class MatchInfo {
    /** Number of matches delivered by the home feed: liveMatches.size(), at most 10 (feed only). */
    public int matchCount;
    /** "datapath": the match directory appended to Config.matchDataUrl. */
    public String matchDir;
    /** "srs": series name (feed only). */
    public String seriesName;
    /** "header.mchDesc", e.g. "IND vs AUS". */
    public String matchDescription;
    /** "header.type", e.g. "ODI" or "TEST". */
    public String type;
    /** "header.status": the status text. */
    public String status;
    /** "header.addnStatus": the additional status text. */
    public String summary;
    /** "header.mchState", e.g. "inprogress", "preview", "innings break", "lunch". */
    public String state;
    /** "header.MOM". */
    public String manOfTheMatch;
    /** "header.mnum", e.g. "3rd ODI". */
    public String matchNumber;
    /** "header.enddt", e.g. "Mar 15 2011". */
    public String endDate;
    /** "header.stTme": start time, IST. */
    public String startTime;
    /** "header.stTmeGMT": start time, GMT. */
    public String startTimeGmt;
    /** "header.vcity". */
    public String venueCity;
    /** "header.vcountry". */
    public String venueCountry;
    /** "header.TW": toss winner (feed only). */
    public String tossWinner;
    /** "header.decisn": toss decision, e.g. "Fielding" (feed only). */
    public String tossDecision;
    /** "team1.id". */
    public String team1Id;
    /** "team2.id". */
    public String team2Id;
    /** "team1.sName", replaced by the batting team's sName when there is a miniscore (feed only). */
    public String team1Name;
    /** "team2.sName", replaced by the bowling team's sName when there is a miniscore (feed only). */
    public String team2Name;
    /** "team1.sName" (commentary only). */
    public String team1ShortName;
    /** "team2.sName" (commentary only). */
    public String team2ShortName;
    /** "miniscore.batteamid": batting team id. */
    public String batTeamId;
    /** "miniscore.bowlteamid": bowling team id. */
    public String bowlTeamId;
    /** "miniscore.batteamscore", e.g. "245/4". */
    public String batTeamScore;
    /** "miniscore.bowlteamscore". */
    public String bowlTeamScore;
    /** "miniscore.overs": batting team's overs. */
    public String overs;
    /** "miniscore.bowlteamovers": bowling team's overs. */
    public String bowlTeamOvers;
    /** "miniscore.crr": current run rate (commentary only). */
    public String currentRunRate;
    /** "miniscore.cprtshp": current partnership. */
    public String partnership;
    /** "miniscore.prevOvers". */
    public String previousOvers;
    /** "miniscore.lWkt": last wicket. */
    public String lastWicket;
    /** "miniscore.striker.fullName". */
    public String strikerName;
    /** "miniscore.striker.runs". */
    public String strikerRuns;
    /** "miniscore.striker.balls". */
    public String strikerBalls;
    /** "miniscore.striker.fours" (feed only). */
    public String strikerFours;
    /** "miniscore.striker.sixes" (feed only). */
    public String strikerSixes;
    /** "miniscore.nonStriker.fullName". */
    public String nonStrikerName;
    /** "miniscore.nonStriker.runs". */
    public String nonStrikerRuns;
    /** "miniscore.nonStriker.balls". */
    public String nonStrikerBalls;
    /** "miniscore.nonStriker.fours" (feed only). */
    public String nonStrikerFours;
    /** "miniscore.nonStriker.sixes" (feed only). */
    public String nonStrikerSixes;
    /** "miniscore.bowler.fullName". */
    public String bowlerName;
    /** "miniscore.bowler.overs". */
    public String bowlerOvers;
    /** "miniscore.bowler.maidens". */
    public String bowlerMaidens;
    /** "miniscore.bowler.runs". */
    public String bowlerRuns;
    /** "miniscore.bowler.wicket". */
    public String bowlerWickets;
    /** "miniscore.nsbowler.fullName". */
    public String nsBowlerName;
    /** "miniscore.nsbowler.overs". */
    public String nsBowlerOvers;
    /** "miniscore.nsbowler.maidens". */
    public String nsBowlerMaidens;
    /** "miniscore.nsbowler.runs". */
    public String nsBowlerRuns;
    /** "miniscore.nsbowler.wicket". */
    public String nsBowlerWickets;
    /** No feed key; HomeScreen reads it but nothing writes it. */
    public String remark;
    /** No feed key; only HomeScreen's unreachable news branch reads it. */
    public String detailId;
}
