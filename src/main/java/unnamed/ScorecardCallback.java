package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Callback of ScorecardLoader: per innings the add* calls in the order batting list, bowling list,
 * summary, fall of wickets (only when present) and powerplays; then one updateMatch.
 * onFetchComplete follows every fetch, whether it succeeded or not.
 */
public interface ScorecardCallback {
    void addBattingInnings(Vector battingRows);

    void addBowlingInnings(Vector bowlingRows);

    void addInningsSummary(InningsInfo summary);

    void addFallOfWicketsInnings(Vector fallOfWicketRows);

    void addPowerplayInnings(Vector powerplayRows);

    void updateMatch(int inningsCount, InningsInfo matchInfo, Hashtable playerNames,
            String[] team1Squad, String[] team2Squad, Vector inningsList, InningsInfo lastInnings);

    void onFetchComplete();
}
