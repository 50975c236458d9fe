package unnamed;

/**
 * Data holder; its fields are written by the loaders and read by the screens under one name each.
 * One entry of the schedule feed, as MatchListLoader reads it: a match ("matches[]"), a team
 * ("country[]") or a series ("series[]"). Read by ScheduleScreen, MatchListScreen and
 * ScorecardPanel.
 */
public class MatchSummary {
    /** Match: "seriesid", matched against a series' seriesCode. */
    public String seriesId;
    /** Match: "mnth_yr", e.g. "March 2011": the "All fixtures" group that lists the match. */
    public String monthYear;
    /** Match: "team1", a team id (flag URL, team filter). */
    public String team1Id;
    /** Match: "team2", a team id. */
    public String team2Id;
    /** Match: "desc", e.g. "India vs Australia,3rd ODI[,Day/Night]". */
    public String title;
    /** Match: "strtdt", e.g. "15-Mar-2011 14:30". */
    public String startTime;
    /** Match: "dt". */
    public String date;
    /** Match: "vnu". */
    public String ground;
    /** Match: "result"; "" until the match has one. */
    public String result;
    /** Match: shown when result is ""; the feed has no such key. */
    public String status = "";
    /** Match: the flags loaded by MatchListScreen from team1Id and team2Id. */
    public TextUtil team1Flag;
    public TextUtil team2Flag;
    /** Team: "country[].id". */
    public String teamId;
    /** Team: "country[].name". */
    public String teamName;
    /** Series: "series[].id". */
    public String seriesCode;
    /** Series: "series[].name". */
    public String seriesTitle;
}
