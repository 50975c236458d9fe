package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * Fetches the live-matches feed, copies its links into Config and hands each match to the
 * listener.
 */
public final class MatchFeedLoader 
{
	protected MatchDataListener listener;
	private static String currentStatus = "";
	private CricBuzz midlet;
	
	public MatchFeedLoader()
	{
		new Vector();
	}
	
	public final void setup(MatchDataListener dataListener, CricBuzz midlet)
	{
		listener = dataListener;
		this.midlet = midlet;
	}
	
	public final void loadAsync(String url)
	{
		MatchFeedThread loader = new MatchFeedThread(this, url);
		loader.start();
	}
	
	/**
	 * Reads the whole body one byte at a time. Each byte becomes one char, with no charset
	 * decoding.
	 */
	protected final void fetchMatches(String uri)
	{
		StringBuffer sb = new StringBuffer();
		Log.log("parser--------222----------->");
		InputStream is = null;
		javax.microedition.io.HttpConnection c = null;
		Log.log(uri);
		try
		{
		    c = (javax.microedition.io.HttpConnection) javax.microedition.io.Connector.open(uri);
		    Log.log("parser--------http-----11111------>");
		    is = c.openInputStream();
		    Log.log("parser--------http-----222222------>");
		    int ch;
		    while ((ch = is.read()) != -1)
		    {
		        sb.append((char) ch);
		    }
	    }
		catch (SecurityException e)
		{
		    // Security and no-connection failures show an error and end the midlet. Other failures
		    // are only logged, and parsing goes on with whatever was read.
		    Log.log("security exception in config:" + e);
		    AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
		    
		    midlet.notifyDestroyed();
		}
		catch (ConnectionNotFoundException ioe)
		{
		    Log.log("io exception::+=====" + ioe);
		    AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
		    midlet.notifyDestroyed();
		}	
		catch (Exception e)
		{
			Log.log("io exception::+=====" + e);
		}
		
		// If opening failed, c or is is null and the exception is absorbed by the last catch.
		try
		{
			c.close();
			is.close();
		}
		catch (ConnectionNotFoundException cef)
		{
			Log.log("Error in MainJsonParser Connection close:" + cef);
			cef.printStackTrace();
			AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
			midlet.notifyDestroyed();
		}
		catch (Exception cef)
		{
			Log.log("Error in MainJsonParser Connection close:" + cef);
		}
		Log.log("whichMatch--------1111----------->");
		String currentMatchStory = sb.toString();
		try
		{
			Log.log("whichMatch--------2222----------->");
			JsonObject jsonMainJson = new JsonObject(currentMatchStory);
			// These links overwrite the Config URLs for the whole app. FLAGS_URL feeds the flag
			// images in MatchListScreen.
			JsonObject jsonSettings = jsonMainJson.getObject("settings");
			JsonObject jsonLinks = jsonSettings.getObject("links");
			Log.log("whichMatch--------33333----------->");
			Config.matchDataUrl= jsonLinks.getString("MATCHES_DETAIL_URL");
			Config.detailBaseUrl= jsonLinks.getString("NEWS_DETAIL_URL");
			Config.newsDetailImageUrl= jsonLinks.getString("NEWS_DETAIL_IMAGE_URL");
			Config.scheduleUrl= jsonLinks.getString("SCHEDULE_URL");
			Config.newsFeedUrl= jsonLinks.getString("NEWS_INDEX_URL");
			Config.archiveUrl= jsonLinks.getString("ARCHIVE_URL");
			Config.profileUrl= jsonLinks.getString("PROFILE_URL");
			Config.profileImageUrl= jsonLinks.getString("PROFILE_IMAGE_URL");
			Config.flagsUrl= jsonLinks.getString("FLAGS_URL");
			Config.shareBaseUrl= jsonLinks.getString("NEWS_SHARE_URL");
			Config.feedbackUrl= jsonLinks.getString("FEEDBACK_URL");
			JsonArray liveMatchesJson = jsonMainJson.getArray("liveMatches");
			Log.log("whichMatch--------4444----------->");
			// One table for all matches. It maps team id to short name, and " " plus team id to
			// score. The leading space keeps both under the same id apart, e.g. "2" holds the name
			// and " 2" the score.
			Hashtable hashtable = new Hashtable();
			for(int i = 0;i < liveMatchesJson.size();i++)
			{
			    // At most 10 matches are delivered, and position holds the delivered count, e.g.
			    // 14 in the feed gives 10 callbacks, each with 10.
			    if(i == 10)
			        break;
			    MatchInfo ms = new MatchInfo();
			    ms.position  = Math.min(liveMatchesJson.size(), 10);
				JsonObject jsonMatch = liveMatchesJson.getObject(i);
				String matchId = jsonMatch.getString("matchId");
				String seriesId = jsonMatch.getString("srsid");
				ms.seriesName = jsonMatch.getString("srs");
				ms.detailUrl = jsonMatch.getString("datapath");
				JsonObject matchheaderJson = jsonMatch.getObject("header");
				ms.matchDescription = matchheaderJson.getString("mchDesc");
				ms.type = matchheaderJson.getString("type");
				ms.status = matchheaderJson.getString("status");
				ms.state = matchheaderJson.getString("mchState");
				ms.summary = matchheaderJson.getString("addnStatus");
				ms.manOfTheMatch = matchheaderJson.getString("MOM");
				ms.matchNumber = matchheaderJson.getString("mnum");
				ms.endDate = matchheaderJson.getString("enddt");
				ms.startTime = matchheaderJson.getString("stTme");
				ms.startTimeGmt = matchheaderJson.getString("stTmeGMT");
				ms.venueCity = matchheaderJson.getString("vcity");
				ms.venueCountry = matchheaderJson.getString("vcountry");
				ms.tossWinner = matchheaderJson.getString("TW");
				ms.tossDecision =  matchheaderJson.getString("decisn");
				JsonObject team1Info = jsonMatch.getObject("team1");// team1
				ms.team1Id = team1Info.getString("id");
				String team1TeamId = team1Info.getString("name");
				String team1FName = team1Info.getString("fName");
				ms.team1Name = team1Info.getString("sName");
				JsonObject team2Info = jsonMatch.getObject("team2"); // team2
				ms.team2Id = team2Info.getString("id");
				String team2TeamId = team2Info.getString("name");
				String team2FName = team2Info.getString("fName");
				ms.team2Name = team2Info.getString("sName");
				// After the loop this holds the state of the last match processed.
				currentStatus = ms.state;
				hashtable.put(ms.team1Id,ms.team1Name);
				hashtable.put(ms.team2Id,ms.team2Name);
				Log.log("status = " + currentStatus);
				if(jsonMatch.has("miniscore")) //miniscore
				{
					JsonObject miniscoreobj = jsonMatch.getObject("miniscore");
					ms.batTeamScore = miniscoreobj.getString("batteamscore");
					ms.inningsTeam1Id = miniscoreobj.getString("batteamid");
					ms.bowlTeamScore = miniscoreobj.getString("bowlteamscore");
					ms.inningsTeam2Id = miniscoreobj.getString("bowlteamid");
					ms.overs = miniscoreobj.getString("overs");
					ms.overs2 = miniscoreobj.getString("bowlteamovers");
					ms.partnership= miniscoreobj.getString("cprtshp");
					ms.previousOvers = miniscoreobj.getString("prevOvers");
					ms.lastWicket = miniscoreobj.getString("lWkt");
					String oversLeft = miniscoreobj.getString("oversleft");
					// With a miniscore, the team names become batting then bowling team, looked up
					// from names stored so far. An id not yet seen gives null.
					ms.team1Name = (String)hashtable.get(miniscoreobj.getString("batteamid"));
					ms.team2Name = (String)hashtable.get(miniscoreobj.getString("bowlteamid"));
					hashtable.put(" " + ms.inningsTeam1Id, ms.batTeamScore);
					hashtable.put(" " + ms.inningsTeam2Id,ms.bowlTeamScore);
					JsonObject strikerobj = miniscoreobj.getObject("striker");
					ms.strikerName = strikerobj.getString("fullName");
					ms.strikerRuns = strikerobj.getString("runs");
					ms.strikerBalls = strikerobj.getString("balls");
					ms.strikerFours = strikerobj.getString("fours");
					ms.strikerSixes = strikerobj.getString("sixes");
					JsonObject nonstrikerobj =  miniscoreobj.getObject("nonStriker");
					ms.nonStrikerName = nonstrikerobj.getString("fullName");
					ms.nonStrikerRuns = nonstrikerobj.getString("runs");
					ms.nonStrikerBalls = nonstrikerobj.getString("balls");
					ms.nonStrikerFours = nonstrikerobj.getString("fours");
					ms.nonStrikerSixes = nonstrikerobj.getString("sixes");
					JsonObject bowlerobj =  miniscoreobj.getObject("bowler");
					ms.bowlerName = bowlerobj.getString("fullName");
					ms.bowlerOvers= bowlerobj.getString("overs");
					ms.bowlerMaidens = bowlerobj.getString("maidens");
					ms.bowlerRuns = bowlerobj.getString("runs");
					ms.bowlerWickets = bowlerobj.getString("wicket");
					JsonObject nsbolwer =  miniscoreobj.getObject("nsbowler");
					ms.nsBowlerName = nsbolwer.getString("fullName");
					ms.nsBowlerOvers = nsbolwer.getString("overs");
					ms.nsBowlerMaidens = nsbolwer.getString("maidens");
					ms.nsBowlerRuns = nsbolwer.getString("runs");
					ms.nsBowlerWickets =  nsbolwer.getString("wicket");	
				}
				else
				{
					Log.log("Nothing");
				}
				// Every callback receives the same, growing table.
				listener.setMatchData(ms,hashtable);
			} 
			Log.log("whichMatch--------555----------->");
		}
		catch(JsonException je)
		{
			// Matches already delivered stay delivered when parsing stops early.
			Log.log("Json Data error:" + je);
			je.printStackTrace();
		}
		catch(NullPointerException je)
		{
			Log.log("null error:" + je);
		}
		
	}
}
