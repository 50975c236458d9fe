package unnamed;

/**
 * Callback of MatchListLoader: every match, then every team, then every series; onFetchComplete
 * follows the fetch, whether it succeeded or not.
 */
public interface MatchListCallback {
    void addMatch(MatchSummary match);

    void addTeam(MatchSummary team);

    void addSeries(MatchSummary series);

    void onFetchComplete();
}
