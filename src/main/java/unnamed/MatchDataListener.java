package unnamed;

import java.util.Hashtable;

/**
 * Callback of MatchFeedLoader: setMatchData gets each match of the feed with the shared table of
 * team names and scores, loadMatch follows the fetch, whether it succeeded or not.
 */
public interface MatchDataListener {
    void setMatchData(MatchInfo match, Hashtable teams);

    void loadMatch();
}
