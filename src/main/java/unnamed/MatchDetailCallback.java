package unnamed;

import java.util.Hashtable;

/**
 * Receives one parsed commentary feed from MatchDetailLoader: the match header first, then the
 * batsman, bowler and commentary rows in feed order, and finally onFetchComplete from
 * MatchDetailThread, which is called whether or not the fetch succeeded.
 */
public interface MatchDetailCallback {

	/** The match header; names maps each team id present to that team's short name. */
	void setMatchInfo(MatchInfo matchInfo, Hashtable names);

	void addBatsman(ScoreLine batsman);

	void addBowler(ScoreLine bowler);

	void addCommentary(ScoreLine line);

	void onFetchComplete();
}
