/*
 * Downloads a JSON configuration feed over HTTP and copies its link URLs into the static Config
 * fields. It then turns each live match, up to ten, into a MatchInfo and hands it to the listener.
 * setup must run first, because the fetch dereferences both the listener and the midlet. loadAsync
 * runs fetchMatches on a MatchFeedThread, which calls the listener's loadMatch afterwards. If
 * network access is refused or no connection can be found, the code shows an alert and asks the
 * platform to destroy the midlet. Other failures are logged, and whatever was read is still
 * parsed.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.io.ConnectionNotFoundException;

public final class MatchFeedLoader 
{
	/**
	 * Set by setup; MatchFeedThread also reads it to call loadMatch once fetchMatches returns.
	 */
	protected MatchDataListener listener;
	/**
	 * Static, so every loader instance shares it; each parsed match overwrites it with that
	 * match's mchState.
	 */
	private static String lastState = "";
	private CricBuzz midlet;
	
	public MatchFeedLoader()
	{
	}
	
	public final void setup(MatchDataListener dataListener, CricBuzz midlet)
	{
		listener = dataListener;
		this.midlet = midlet;
	}
	
	/**
	 * Each call starts a separate thread, so overlapping calls run fetches in parallel and all
	 * write the shared Config fields and lastState.
	 */
	public final void loadAsync(String url)
	{
		new MatchFeedThread(this, url).start();
	}
	
	protected final void fetchMatches(String uri)
	{
		// The body is read one byte at a time, and each byte is appended as one char with no
		// charset decoding.
		StringBuffer sb = new StringBuffer();
		Log.log("parser--------222----------->");
		InputStream input = null;
		javax.microedition.io.HttpConnection connection = null;
		Log.log(uri);
		try
		{
		    connection = (javax.microedition.io.HttpConnection) javax.microedition.io.Connector.open(uri);
		    Log.log("parser--------http-----11111------>");
		    input = connection.openInputStream();
		    Log.log("parser--------http-----222222------>");
		    int ch;
		    while ((ch = input.read()) != -1)
		    {
		        sb.append((char) ch);
		    }
	    }
		catch (SecurityException e)
		{
		    // notifyDestroyed only requests shutdown and returns, so the close and parse steps
		    // below still run on the empty or partial buffer.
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
			// Any other failure, including an IOException part way through the read, is only
			// logged, and the bytes already appended are kept for parsing.
			Log.log("io exception::+=====" + e);
		}
		
		// If opening failed, connection or input is null and the exception is absorbed by the last catch.
		try
		{
			connection.close();
			input.close();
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
			// A JsonException or NullPointerException anywhere below aborts the rest of the parse;
			// listener calls already made for earlier matches stay in effect.
			JsonObject jsonMainJson = new JsonObject(currentMatchStory);
			JsonObject jsonSettings = jsonMainJson.getObject("settings");
			JsonObject jsonLinks = jsonSettings.getObject("links");
			Log.log("whichMatch--------33333----------->");
			// These static URLs are read elsewhere; for example, MatchListScreen builds flag image
			// addresses from Config.flagsUrl.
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
			// One table serves the whole feed and is passed to every setMatchData call, so later
			// matches keep adding to the table that earlier callbacks received. It maps a team id
			// to its short name, and the id with a leading space to the current score: id "5" maps
			// to "IND" and " 5" to "250/3".
			Hashtable teams = new Hashtable();
			for(int i = 0;i < liveMatchesJson.size();i++)
			{
			    // At most 10 matches are delivered, and matchCount holds the delivered count, e.g.
			    // 14 in the feed gives 10 callbacks, each with 10.
			    if(i == 10)
			        break;
			    MatchInfo match = new MatchInfo();
			    match.matchCount  = Math.min(liveMatchesJson.size(), 10);
				JsonObject jsonMatch = liveMatchesJson.getObject(i);
				String matchId = jsonMatch.getString("matchId");
				String seriesId = jsonMatch.getString("srsid");
				match.seriesName = jsonMatch.getString("srs");
				match.matchDir = jsonMatch.getString("datapath");
				JsonObject matchheaderJson = jsonMatch.getObject("header");
				match.matchDescription = matchheaderJson.getString("mchDesc");
				match.type = matchheaderJson.getString("type");
				match.status = matchheaderJson.getString("status");
				match.state = matchheaderJson.getString("mchState");
				match.summary = matchheaderJson.getString("addnStatus");
				match.manOfTheMatch = matchheaderJson.getString("MOM");
				match.matchNumber = matchheaderJson.getString("mnum");
				match.endDate = matchheaderJson.getString("enddt");
				match.startTime = matchheaderJson.getString("stTme");
				match.startTimeGmt = matchheaderJson.getString("stTmeGMT");
				match.venueCity = matchheaderJson.getString("vcity");
				match.venueCountry = matchheaderJson.getString("vcountry");
				match.tossWinner = matchheaderJson.getString("TW");
				match.tossDecision =  matchheaderJson.getString("decisn");
				JsonObject team1Info = jsonMatch.getObject("team1");// team1
				match.team1Id = team1Info.getString("id");
				String team1Name = team1Info.getString("name");
				String team1FName = team1Info.getString("fName");
				// team1Name and team2Name start as the short names from sName.
				match.team1Name = team1Info.getString("sName");
				JsonObject team2Info = jsonMatch.getObject("team2"); // team2
				match.team2Id = team2Info.getString("id");
				String team2Name = team2Info.getString("name");
				String team2FName = team2Info.getString("fName");
				match.team2Name = team2Info.getString("sName");
				lastState = match.state;
				// Both teams go in before the miniscore lookups below, so a batting or bowling id
				// that belongs to this match always finds a name.
				teams.put(match.team1Id,match.team1Name);
				teams.put(match.team2Id,match.team2Name);
				Log.log("status = " + lastState);
				if(jsonMatch.has("miniscore")) //miniscore
				{
					JsonObject miniscoreobj = jsonMatch.getObject("miniscore");
					match.batTeamScore = miniscoreobj.getString("batteamscore");
					match.batTeamId = miniscoreobj.getString("batteamid");
					match.bowlTeamScore = miniscoreobj.getString("bowlteamscore");
					match.bowlTeamId = miniscoreobj.getString("bowlteamid");
					match.overs = miniscoreobj.getString("overs");
					match.bowlTeamOvers = miniscoreobj.getString("bowlteamovers");
					match.partnership= miniscoreobj.getString("cprtshp");
					match.previousOvers = miniscoreobj.getString("prevOvers");
					match.lastWicket = miniscoreobj.getString("lWkt");
					String oversLeft = miniscoreobj.getString("oversleft");
					// With a miniscore, team1Name becomes the batting side and team2Name the
					// bowling side, so they no longer follow the header's team1 and team2 order;
					// an id not in the table yields null.
					match.team1Name = (String)teams.get(miniscoreobj.getString("batteamid"));
					match.team2Name = (String)teams.get(miniscoreobj.getString("bowlteamid"));
					// The leading space keeps score keys apart from name keys of the same team id.
					teams.put(" " + match.batTeamId, match.batTeamScore);
					teams.put(" " + match.bowlTeamId,match.bowlTeamScore);
					JsonObject strikerobj = miniscoreobj.getObject("striker");
					match.strikerName = strikerobj.getString("fullName");
					match.strikerRuns = strikerobj.getString("runs");
					match.strikerBalls = strikerobj.getString("balls");
					match.strikerFours = strikerobj.getString("fours");
					match.strikerSixes = strikerobj.getString("sixes");
					JsonObject nonstrikerobj =  miniscoreobj.getObject("nonStriker");
					match.nonStrikerName = nonstrikerobj.getString("fullName");
					match.nonStrikerRuns = nonstrikerobj.getString("runs");
					match.nonStrikerBalls = nonstrikerobj.getString("balls");
					match.nonStrikerFours = nonstrikerobj.getString("fours");
					match.nonStrikerSixes = nonstrikerobj.getString("sixes");
					JsonObject bowlerobj =  miniscoreobj.getObject("bowler");
					match.bowlerName = bowlerobj.getString("fullName");
					match.bowlerOvers= bowlerobj.getString("overs");
					match.bowlerMaidens = bowlerobj.getString("maidens");
					match.bowlerRuns = bowlerobj.getString("runs");
					match.bowlerWickets = bowlerobj.getString("wicket");
					JsonObject nsbowlerobj =  miniscoreobj.getObject("nsbowler");
					match.nsBowlerName = nsbowlerobj.getString("fullName");
					match.nsBowlerOvers = nsbowlerobj.getString("overs");
					match.nsBowlerMaidens = nsbowlerobj.getString("maidens");
					match.nsBowlerRuns = nsbowlerobj.getString("runs");
					match.nsBowlerWickets =  nsbowlerobj.getString("wicket");	
				}
				else
				{
					Log.log("Nothing");
				}
				// Called once per delivered match, on whichever thread runs fetchMatches; without
				// a miniscore the score and player fields stay unset.
				listener.setMatchData(match,teams);
			} 
			Log.log("whichMatch--------555----------->");
		}
		catch(JsonException je)
		{
			Log.log("Json Data error:" + je);
			je.printStackTrace();
		}
		catch(NullPointerException npe)
		{
			Log.log("null error:" + npe);
		}
		
	}
}
