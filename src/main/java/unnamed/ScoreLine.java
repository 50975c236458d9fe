package unnamed;

/**
 * Data holder; its fields are written by the loaders and read by the screens under one name each.
 * One row of commentary.json (MatchDetailLoader): a batsman row, a bowler row or a commentary
 * line; only the fields of that kind are set.
 */
public class ScoreLine {
    /** "batsman[i].sName". */
    public String batsmanName;
    /** "batsman[i].runs". */
    public String batsmanRuns;
    /** "batsman[i].ballsFaced". */
    public String batsmanBalls;
    /** "batsman[i].fours". */
    public String batsmanFours;
    /** "batsman[i].sixes". */
    public String batsmanSixes;
    /** "bowler[i].sName". */
    public String bowlerName;
    /** "bowler[i].runs". */
    public String bowlerRuns;
    /** "bowler[i].wkts". */
    public String bowlerWickets;
    /** "bowler[i].ovrs". */
    public String bowlerOvers;
    /** "bowler[i].mdns". */
    public String bowlerMaidens;
    /** "commlines[i].ballno" ("" when the line has no ball number). */
    public String ballNumber;
    /** "commlines[i].commtxt". */
    public String commentary;
}
