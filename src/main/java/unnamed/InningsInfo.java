package unnamed;

/**
 * Data holder; its fields are written by the loaders and read by the screens under one name each.
 * One scorecard.json record (ScorecardLoader), read by ScoreCardScreen, ArticleItemPanel,
 * MatchItemPanel and CommentaryMenuThread: the match header, an innings header, an innings summary,
 * a batting row, a bowling row, a fall-of-wicket row or a powerplay row; only the fields of that
 * kind are set.
 */
public class InningsInfo {
    /** "header.status": the status text. */
    public String status;
    /** "header.addnStatus": the additional status text, preferred over status when non-empty. */
    public String note;
    /** "header.mchDesc", e.g. "IND vs AUS". */
    public String matchDesc;
    /** "header.mchState", e.g. "inprogress", "innings break", "lunch". */
    public String state;
    /** "header.vcity". */
    public String venueCity;
    /** "header.mnum", e.g. "3rd ODI". */
    public String matchNumber;

    /** "Innings.n.battingteam": the batting side's short name. */
    public String team1Name;
    /** "Innings.n.bowlingteam": the bowling side's short name. */
    public String team2Name;
    /** "Innings.n.battingteamid": flag id of the batting side. */
    public String battingTeamId;
    /** "Innings.n.bowlingteamid": flag id of the bowling side. */
    public String bowlingTeamId;
    /** "Innings.n.runs". */
    public String runs;
    /** "Innings.n.wickets"; "10" means all out. */
    public String wickets;
    /** "Innings.n.overs". */
    public String overs;

    /** "batsmen[j].batsmanId": key into the players table. */
    public String batsmanId;
    /** "batsmen[j].run": column R. */
    public String batsmanRuns;
    /** "batsmen[j].ball": column B. */
    public String batsmanBalls;
    /** "batsmen[j].four": column 4s. */
    public String batsmanFours;
    /** "batsmen[j].six": column 6s. */
    public String batsmanSixes;
    /** "batsmen[j].outdescription": the dismissal text. */
    public String dismissal;

    /** "bowlers[j].bowlerId": key into the players table. */
    public String bowlerId;
    /** "bowlers[j].over": column O. */
    public String bowlerOvers;
    /** "bowlers[j].maiden": column M. */
    public String bowlerMaidens;
    /** "bowlers[j].run": column R. */
    public String bowlerRuns;
    /** "bowlers[j].wicket": column W. */
    public String bowlerWickets;

    /** "extras.total". */
    public String extrasTotal;
    /** "extras.byes". */
    public String extrasByes;
    /** "extras.legByes". */
    public String extrasLegByes;
    /** "extras.wideBalls". */
    public String extrasWideBalls;
    /** "extras.noBalls". */
    public String extrasNoBalls;
    /** "total.runs". */
    public String totalRuns;
    /** "total.wickets". */
    public String totalWickets;
    /** "total.rurrate": the run rate. */
    public String runRate;

    /** "fow[j].outBatsmanId": key into the players table. */
    public String fowPlayerId;
    /** "fow[j].run": the score at the wicket. */
    public String fowRuns;
    /** "fow[j].wicketnbr". */
    public String wicketNumber;
    /** "fow[j].overnbr". */
    public String fowOvers;

    /** "powerPlays[j].type": "mandatory", "bowling" or "batting". */
    public String powerplayType;
    /** "powerPlays[j].OverFrom". */
    public String powerplayStart;
    /** "powerPlays[j].OverTo". */
    public String powerplayEnd;
    /** "powerPlays[j].Runs". */
    public String powerplayRuns;
}
