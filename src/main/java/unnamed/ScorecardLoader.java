/*
 * Downloads a scorecard as JSON and delivers it to a ScorecardCallback. The per-innings lists come
 * through addBattingInnings, addBowlingInnings, addInningsSummary, addFallOfWicketsInnings and
 * addPowerplayInnings. A final updateMatch carries the innings count, the match header, a lookup
 * table, both squads, the innings headers and the last innings header. ScorecardThread runs the
 * static fetch for this loader and then calls onFetchComplete, so setup must have stored the
 * listener and midlet before startFetch. The header and each innings are parsed in separate try
 * blocks, so one bad innings does not stop the next.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class ScorecardLoader{
/**
 * Package-visible so that ScorecardThread can call onFetchComplete on it after fetch returns.
 */
ScorecardCallback listener;
private CricBuzz midlet;
/**
 * Started afresh by every fetch on this loader, which appends one entry per innings reached.
 */
private Vector inningsList = new Vector();

public final void setup(ScorecardCallback listener, CricBuzz midlet){
	this.listener = listener;
	this.midlet = midlet;
}

public final void startFetch(String url) {
	new ScorecardThread(this, url).start();
}

/**
 * Static, so the loader whose midlet, listener and inningsList are used is passed in explicitly as
 * loader.
 */
static void fetch(ScorecardLoader loader, String url){
	
		// The body is read byte by byte, each byte becoming one char without character decoding.
		// Every failure in the read is logged, and the partial body is still parsed.
		StringBuffer sb = new StringBuffer();
		Connection connection = null;
		InputStream input = null;
		Log.log("url = "+url);
		try{
			connection = (HttpConnection) Connector.open(url);
			input = ((HttpConnection)connection)
			.openInputStream();	
			int ch;	
			while ((ch = input.read()) != -1){
				sb.append((char) ch);
			}
		}
		catch (SecurityException e) {
			// Alerts the user and asks the platform to end the midlet through the loader's midlet,
			// yet fetch goes on to parse and call updateMatch.
			AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
			loader.midlet.notifyDestroyed();
			Log.log("security exception:" + e);
		}
		catch (NullPointerException e) {
			Log.log("null pointer excception:" + e);
		}
		catch (IOException e) {
			Log.log("io exception:" + e);
		}
		catch (Exception e) {
			Log.log("normal exception:" + e.getMessage());
		}
		// If the open failed, connection and input are null. The resulting exception is caught by
		// the generic handler and logged.
		try{
			connection.close();
			input.close();
			
		} catch (ConnectionNotFoundException e) {
			Log.log("Error in MainJsonParser Connection close:" + e); 
			AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
			e.printStackTrace();
		} catch (Exception e) {
			Log.log("Error in MainJsonParser Connection close:" + e);
			
		}
		// players mixes two kinds of keys. Fixed ones ("TW", "MOM", "decision", "team1", "team2")
		// hold header values and team names. Player ids map to full names.
		Hashtable players = new Hashtable();
		InningsInfo matchInfo = null;
		
		String json=sb.toString();
		int inningsCount = 0;
		JsonObject root = null;
		InningsInfo inningsInfo = null;
		String[]team1Squad = null;
		String[]team2Squad = null;
		// This try catches only JsonException. If root itself fails to parse, inningsCount stays
		// 0, the innings loop is skipped, and updateMatch still runs with a blank matchInfo and
		// null squads. Any other runtime exception, such as a NullPointerException, leaves fetch,
		// and updateMatch is then not called.
		try{
			matchInfo = new InningsInfo();
			root = new JsonObject(json);
			
			
			JsonObject header = root.getObject("header");
			// An empty or non-numeric NoOfIngs (e.g. before a match starts) leaves 0 innings, and
			// the rest of the header is still read.
			try {
				inningsCount = Integer.parseInt(header.getString("NoOfIngs"));
			} catch (NumberFormatException e) {
			}
			// "decisn" is stored under the key "decision". "TW" and "MOM" keep their JSON keys.
			players.put("TW",header.getString("TW"));
			players.put("MOM", header.getString("MOM"));
			players.put("decision",header.getString("decisn"));

			matchInfo.status = header.getString("status");
			matchInfo.note = header.getString("addnStatus"); 
			matchInfo.matchDesc=header.getString("mchDesc"); 
			matchInfo.state = header.getString("mchState");
			matchInfo.venueCity=header.getString("vcity");
			matchInfo.matchNumber = header.getString("mnum");
			String venueCountry = header.getString("vcountry");
			
			
			// Each squad is copied, in order, into an array sized to its "squad" array. team1Squad
			// and team2Squad stay null if parsing stops before them.
			JsonObject team1Obj = root.getObject("team1");
			String team1 = team1Obj.getString("fName");
			players.put("team1",team1);
			JsonArray team1SquadArr = team1Obj.getArray("squad");
			
			team1Squad = new String[team1SquadArr.size()]; 
			for(int j = 0; j < team1SquadArr.size(); j++){
				team1Squad[j] = team1SquadArr.getString(j);
			}
			JsonObject team2Obj = root.getObject("team2");
			String team2 = team2Obj.getString("fName");
			players.put("team2",team2);
			JsonArray team2SquadArr = team2Obj.getArray("squad");
			
			team2Squad = new String[team2SquadArr.size()]; 
			for(int j = 0; j < team2SquadArr.size(); j++){
				team2Squad[j] = team2SquadArr.getString(j);
			}
			
			// Each "players" entry maps its id to its "fName". A repeated id keeps the last name
			// read.
			JsonArray playersArr = root.getArray("players");
			for(int j = 0; j < playersArr.size(); j++){
				JsonObject player = playersArr.getObject(j);
				String playerId = player.getString("id");
				String fullName = player.getString("fName");
				players.put(playerId,fullName);
			}

			// umpire3 is read only when "official" has more than three entries. With exactly
			// umpire1, umpire2 and referee it is skipped.
			JsonObject matchOfficial = root.getObject("official");
			
			
			JsonObject firstUmpire = matchOfficial.getObject("umpire1");			
			String umpire1Name = firstUmpire.getString("umpirename");
			String umpire1Country = firstUmpire.getString("country");
			
			
			JsonObject secondUmpire = matchOfficial.getObject("umpire2");			
			String umpire2Name = secondUmpire.getString("umpirename");
			String umpire2Country = secondUmpire.getString("country");
			
			if(matchOfficial.size() > 3){
				JsonObject thirdUmpire = matchOfficial.getObject("umpire3");			
				String umpire3Name = thirdUmpire.getString("umpirename");
				String umpire3Country = thirdUmpire.getString("country");
				
				
			}
			
			
			JsonObject referee = matchOfficial.getObject("referee");			
			String refereeName = referee.getString("refereename");
			String refereeCountry = referee.getString("country");
			
		}catch (JsonException e) {
			e.printStackTrace();
		}
		loader.inningsList = new Vector();
		// Each innings: batsmen, optional extras, bowlers, total, optional fall of wickets and power plays
		for(int inningsIndex = 0 ; inningsIndex < inningsCount ; inningsIndex++){
		 // Runs once per innings in the header count; for example, NoOfIngs "2" gives indices 0
		 // and 1. Each pass has its own try, so a JsonException in one innings drops that innings'
		 // remaining callbacks, but the next innings is still read.
		 try{
				Vector batslist = new Vector();
				Vector bowlerslist = new Vector();
				Vector fowlist = new Vector();
				Vector powerplaylist = new Vector();
				
				// summary gathers this innings' extras and totals. inningsInfo gathers its header, and
				// after the loop holds the last innings that was reached.
				InningsInfo summary = new InningsInfo();
				
				
				JsonObject allInnings = root.getObject("Innings");
				
				// Innings are keyed by number from "1": index 0 reads "1" and index 2 reads "3".
				JsonObject inningsJson = allInnings.getObject(""+(inningsIndex+1));
				
				// A new header object is made on each pass and appended to inningsList before the
				// batsmen are read. An innings that fails later therefore still has its header in
				// the list.
				inningsInfo = new InningsInfo();
				
				String battingteam = inningsJson.getString("battingteam");   //1st.1
				inningsInfo.team1Name=battingteam;
				
				String bowlingteam = inningsJson.getString("bowlingteam");  //1st.2
				inningsInfo.team2Name=bowlingteam;
				
				String battingteamid = inningsJson.getString("battingteamid");   //1st.3
				String bowlingteamid = inningsJson.getString("bowlingteamid");   //1st.4
				
				System.out.println("item.batTeam1---------------------"+battingteam);
				String RR = inningsJson.getString("RR");   //1st.5
				String runs = inningsJson.getString("runs");		//1st.6
				inningsInfo.runs=runs;
				System.out.println("item.batTeam1---------------------"+runs);
				String wickets = inningsJson.getString("wickets");   //1st.7
				String overs = inningsJson.getString("overs");   //1st.8
				inningsInfo.battingTeamId=battingteamid;
				inningsInfo.bowlingTeamId=bowlingteamid;
				inningsInfo.wickets=wickets;
				inningsInfo.overs=overs;
				loader.inningsList.addElement(inningsInfo);
				
				// Each batsman becomes its own InningsInfo, and the whole innings' batting list
				// goes out in one addBattingInnings call before extras are read.
				JsonArray batsmenArr = inningsJson.getArray("batsmen");

				for(int j = 0; j < batsmenArr.size(); j++){
					JsonObject batsman = batsmenArr.getObject(j);
					InningsInfo batsmanInfo = new InningsInfo();
					
					String batsmanId = batsman.getString("batsmanId");   //1st.1
					batsmanInfo.batsmanId = batsmanId;
					
					String run = batsman.getString("run");   //1st.2
					batsmanInfo.batsmanRuns = run;
					
					String ball =  batsman.getString("ball");  //1st.3
					batsmanInfo.batsmanBalls = ball;
					
					String four = batsman.getString("four");   //1st.4
					batsmanInfo.batsmanFours = four;
					
					String six = batsman.getString("six");   //1st.5
					batsmanInfo.batsmanSixes = six;
					
					String outdesc =  batsman.getString("outdescription");  //1st.6
					batsmanInfo.dismissal = outdesc;
					batslist.addElement(batsmanInfo);
					}
				
				loader.listener.addBattingInnings(batslist);
				/* optional elements inside the "extras" element */
				if(inningsJson.has("extras")){
				// Extras fields are set on summary only when "extras" is present. Otherwise
				// summary reaches addInningsSummary with only the total fields filled.
				JsonObject extrasobj = inningsJson.getObject("extras");
				
				
				String total = extrasobj.getString("total");   //1st.1
				summary.extrasTotal = total;
				Log.log("-----------Total------------>>>>"+total);
				
				String byes = extrasobj.getString("byes");   //1st.2
				summary.extrasByes = byes;
				
				String legbyes =  extrasobj.getString("legByes");  //1st.3
				summary.extrasLegByes = legbyes;
				
				String widballs = extrasobj.getString("wideBalls");   //1st.4
				summary.extrasWideBalls = widballs;
				
				String nballs = extrasobj.getString("noBalls");   //1st.5
				summary.extrasNoBalls= nballs;
				
				String penalty = extrasobj.getString("penalty");   //1st.6
				}				
				
				// Bowling figures map "over", "run", "wicket" and "maiden" onto the bowler fields,
				// and the list goes out in one addBowlingInnings call.
				JsonArray bowlerArr = inningsJson.getArray("bowlers");
				
				for(int j = 0; j < bowlerArr.size(); j++){
					JsonObject bowler = bowlerArr.getObject(j);
					InningsInfo bowlerInfo = new InningsInfo();
					
					String bowlerId = bowler.getString("bowlerId");   //2nd.1
					bowlerInfo.bowlerId = bowlerId;
					
					String bowlerOver =  bowler.getString("over");  //2nd.2
					bowlerInfo.bowlerOvers = bowlerOver;
					
					String bowlerRun = bowler.getString("run");   //2nd.3
					bowlerInfo.bowlerRuns = bowlerRun;
					
					String bowlerWicket = bowler.getString("wicket");   //2nd.4
					bowlerInfo.bowlerWickets = bowlerWicket;
					
					String bowlerMaidens = bowler.getString("maiden");   //2nd.5
					bowlerInfo.bowlerMaidens = bowlerMaidens;
					bowlerslist.addElement(bowlerInfo);
					}
				loader.listener.addBowlingInnings(bowlerslist);
				
				// "total" supplies totalRuns, totalWickets and runRate, the last taken from
				// "rurrate", on summary.
				JsonObject totalJson = inningsJson.getObject("total");
				
				String totalruns = totalJson.getString("runs");   //3rd.1
				summary.totalRuns = totalruns;
				
				String totalwickets = totalJson.getString("wickets");   //3rd.2
				summary.totalWickets=totalwickets;
				
				String totaloverbowled =  totalJson.getString("overs");  //3rd.3
				 
				String runrate = totalJson.getString("rurrate");   //3rd.4
				summary.runRate = runrate;
				 
				 /* optional elements inside the innings element */
				 loader.listener.addInningsSummary(summary);
				 
				// addFallOfWicketsInnings is called only when "fow" exists, so an innings without
				// it sends no fall-of-wickets list, unlike the power-play list.
				if(inningsJson.has("fow")){
					JsonArray fowArr = inningsJson.getArray("fow");
					Log.log("-------l----"+fowArr.size());
					for(int j = 0; j < fowArr.size(); j++){
						JsonObject fow = fowArr.getObject(j);
						InningsInfo fowInfo = new InningsInfo();
						String outBatsmanId = fow.getString("outBatsmanId");   //4th.1
						fowInfo.fowPlayerId=outBatsmanId;
						String run = fow.getString("run");   //4th.2
						fowInfo.fowRuns=run;
						String wicketNumber = fow.getString("wicketnbr");   //4th.3
						fowInfo.wicketNumber=wicketNumber;
						String overNumber = fow.getString("overnbr");   //4th.4
						fowInfo.fowOvers=overNumber;
						fowlist.addElement(fowInfo);
						}
					loader.listener.addFallOfWicketsInnings(fowlist);
					}
				
				if(inningsJson.has("powerPlays")){
					JsonArray ppArr = inningsJson.getArray("powerPlays");
					Log.log("PP------------->>"+ppArr.size());
					for(int j = 0; j < ppArr.size(); j++){
						JsonObject powerPlay = ppArr.getObject(j);
						InningsInfo powerPlayInfo =  new InningsInfo();
						String type = powerPlay.getString("type");   //5th.1
						powerPlayInfo.powerplayType = type;
						String overFrom = powerPlay.getString("OverFrom");   //5th.2
						powerPlayInfo.powerplayStart=overFrom;
						String overTo = powerPlay.getString("OverTo");   //5th.3
						powerPlayInfo.powerplayEnd = overTo;
						String ppRuns = powerPlay.getString("Runs");   //5th.4
						powerPlayInfo.powerplayRuns = ppRuns;
						powerplaylist.addElement(powerPlayInfo);
						}
					}
				// addPowerplayInnings is called on every pass that gets this far, with an empty
				// list when "powerPlays" is absent. Each such innings therefore sends exactly one
				// power-play list.
				Log.log("PP------Vec------->>"+powerplaylist.size());
				loader.listener.addPowerplayInnings(powerplaylist);
				}
		catch (JsonException e) {							
			e.printStackTrace();
		}
		}
		
		
		// Called once after the loop, whether or not any innings failed. inningsInfo is the header
		// of the last innings that reached its creation, or null when inningsCount is 0.
		loader.listener.updateMatch(inningsCount, matchInfo,players,team1Squad,team2Squad,loader.inningsList,inningsInfo);
	}
}
