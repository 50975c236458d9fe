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

/**
 * Downloads a full scorecard, passes per-innings lists to the callback as each innings is parsed,
 * and ends with a single updateMatch call.
 */
public final class ScorecardLoader{
ScorecardCallback listener;
private CricBuzz midlet;
/**
 * Started afresh by every fetch on this loader, which appends one entry per innings reached.
 */
private Vector inningsList = new Vector();

public final void setup(ScorecardCallback listener, CricBuzz c){
	this.listener = listener;
	midlet = c;
}

public final void startFetch(String url) {
	ScorecardThread thread = new ScorecardThread(this, url);
	thread.start();
}

/**
 * Static, so the loader whose midlet, listener and inningsList are used is passed in explicitly as
 * cb.
 */
static void fetch(ScorecardLoader cb, String url){
	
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
			AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
			cb.midlet.notifyDestroyed();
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
		// Mixed keys: "TW", "MOM", "decision", "team1" and "team2", plus each player id mapped to
		// a full name. A player id equal to one of the fixed keys would overwrite that entry.
		Hashtable players = new Hashtable();
		InningsInfo matchInfo = null;
		
		String json=sb.toString();
		// Stays 0 if the header cannot be parsed. The innings loop is then skipped, and
		// updateMatch receives 0.
		int inningsCount = 0;
		JsonObject jobj = null;
		InningsInfo inningsInfo = null;
		String[]team1Squad = null;
		String[]team2Squad = null;
		try{
			// Created before parsing, so updateMatch never receives a null matchInfo.
			matchInfo = new InningsInfo();
			jobj = new JsonObject(json);
			
			
			JsonObject header = jobj.getObject("header");
			// An empty or non-numeric NoOfIngs (e.g. before a match starts) leaves 0 innings, and
			// the rest of the header is still read.
			try {
				inningsCount = Integer.parseInt(header.getString("NoOfIngs"));
			} catch (NumberFormatException e) {
			}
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
			
			
			JsonObject team1Obj = jobj.getObject("team1");
			String team1 = team1Obj.getString("fName");
			players.put("team1",team1);
			JsonArray team1SquadArr = team1Obj.getArray("squad");
			
			// Sized to the squad array. If parsing fails before this point, the squad stays null
			// when handed to updateMatch.
			team1Squad = new String[team1SquadArr.size()]; 
			for(int j = 0; j < team1SquadArr.size(); j++){
				team1Squad[j] = team1SquadArr.getString(j);
			}
			JsonObject team2Obj = jobj.getObject("team2");
			String team2 = team2Obj.getString("fName");
			players.put("team2",team2);
			JsonArray team2SquadArr = team2Obj.getArray("squad");
			
			team2Squad = new String[team2SquadArr.size()]; 
			for(int j = 0; j < team2SquadArr.size(); j++){
				team2Squad[j] = team2SquadArr.getString(j);
			}
			
			JsonArray playersArr = jobj.getArray("players");
			for(int j = 0; j < playersArr.size(); j++){
				JsonObject player = playersArr.getObject(j);
				String playerId = player.getString("id");
				String fullName = player.getString("fName");
				players.put(playerId,fullName);
			}

			JsonObject matchOfficial = jobj.getObject("official");
			
			
			JsonObject firstUmpire = matchOfficial.getObject("umpire1");			
			String umpN1 = firstUmpire.getString("umpirename");
			String umpC1 = firstUmpire.getString("country");
			
			
			JsonObject secondUmpire = matchOfficial.getObject("umpire2");			
			String umpN2 = secondUmpire.getString("umpirename");
			String umpC2 = secondUmpire.getString("country");
			
			// umpire3 is read only when official has more than three members. With umpire1,
			// umpire2 and referee (size 3) it is skipped; a fourth member makes it read.
			if(matchOfficial.size() > 3){
				JsonObject thirdUmpire = matchOfficial.getObject("umpire3");			
				String umpN3 = thirdUmpire.getString("umpirename");
				String umpC3 = thirdUmpire.getString("country");
				
				
			}
			
			
			JsonObject referee = matchOfficial.getObject("referee");			
			String refN1 = referee.getString("refereename");
			String refC1 = referee.getString("country");
			
		}catch (JsonException e) {
			e.printStackTrace();
		}
		cb.inningsList = new Vector();
		// Each innings: batsmen, optional extras, bowlers, total, optional fall of wickets and power plays
		for(int clst = 0 ; clst < inningsCount ; clst++){
		 // Each innings has its own try, so a JsonException skips only the rest of that innings.
		 // Later innings still run, and callbacks already made for the failed innings stay made.
		 try{
				Vector batslist = new Vector();
				Vector bowlerslist = new Vector();
				Vector fowlist = new Vector();
				Vector powerplaylist = new Vector();
				
				// ii gathers this innings' extras and totals. inningsInfo gathers its header, and
				// after the loop holds the last innings that was reached.
				InningsInfo ii = new InningsInfo();
				
				
				JsonObject inningsobj = jobj.getObject("Innings");
				
				// Innings are keyed by number from "1": clst 0 reads "1" and clst 2 reads "3".
				JsonObject lvlstr = inningsobj.getObject(""+(clst+1));
				
				inningsInfo = new InningsInfo();
				
				String battingteam = lvlstr.getString("battingteam");   //1st.1
				inningsInfo.team1Name=battingteam;
				
				String bowlingteam = lvlstr.getString("bowlingteam");  //1st.2
				inningsInfo.team2Name=bowlingteam;
				
				String battingteamid = lvlstr.getString("battingteamid");   //1st.3
				String bowlingteamid = lvlstr.getString("bowlingteamid");   //1st.4
				
				System.out.println("item.batTeam1---------------------"+battingteam);
				String RR = lvlstr.getString("RR");   //1st.5
				String runs = lvlstr.getString("runs");		//1st.6
				inningsInfo.runs=runs;
				System.out.println("item.batTeam1---------------------"+runs);
				String wickets = lvlstr.getString("wickets");   //1st.7
				String overs = lvlstr.getString("overs");   //1st.8
				inningsInfo.battingTeamId=battingteamid;
				inningsInfo.bowlingTeamId=bowlingteamid;
				inningsInfo.wickets=wickets;
				inningsInfo.overs=overs;
				// Added before batsmen are parsed, so an innings that fails later still appears in
				// inningsList.
				cb.inningsList.addElement(inningsInfo);
				
				JsonArray batsmenArr = lvlstr.getArray("batsmen");

				for(int j = 0; j < batsmenArr.size(); j++){
					JsonObject batsman = batsmenArr.getObject(j);
					InningsInfo bb = new InningsInfo();
					
					String batsmanId = batsman.getString("batsmanId");   //1st.1
					bb.batsmanId = batsmanId;
					
					String run = batsman.getString("run");   //1st.2
					bb.subtitle = run;
					
					String ball =  batsman.getString("ball");  //1st.3
					bb.batsmanBalls = ball;
					
					String four = batsman.getString("four");   //1st.4
					bb.batsmanFours = four;
					
					String six = batsman.getString("six");   //1st.5
					bb.batsmanSixes = six;
					
					String outdesc =  batsman.getString("outdescription");  //1st.6
					bb.summary = outdesc;
					batslist.addElement(bb);
					}
				
				// Per innings the order is batting list, bowling list, summary, fall of wickets
				// and power plays.
				cb.listener.addBattingInnings(batslist);
				/* optional elements inside the "extras" element */
				if(lvlstr.has("extras")){
				JsonObject extrasobj = lvlstr.getObject("extras");
				
				
				String Total = extrasobj.getString("total");   //1st.1
				ii.extrasTotal = Total;
				Log.log("-----------Total------------>>>>"+Total);
				
				String byes = extrasobj.getString("byes");   //1st.2
				ii.extrasByes = byes;
				
				String legbyes =  extrasobj.getString("legByes");  //1st.3
				ii.extrasLegByes = legbyes;
				
				String widballs = extrasobj.getString("wideBalls");   //1st.4
				ii.extrasWideBalls = widballs;
				
				String nballs = extrasobj.getString("noBalls");   //1st.5
				ii.extrasNoBalls= nballs;
				
				String penalty = extrasobj.getString("penalty");   //1st.6
				}				
				
				JsonArray bowlerArr = lvlstr.getArray("bowlers");
				
				for(int j = 0; j < bowlerArr.size(); j++){
					JsonObject bowler = bowlerArr.getObject(j);
					InningsInfo bl = new InningsInfo();
					
					String bowlerId = bowler.getString("bowlerId");   //2nd.1
					bl.bowlerId = bowlerId;
					
					String bowlerOver =  bowler.getString("over");  //2nd.2
					bl.bowlerOvers = bowlerOver;
					
					String bowlerRun = bowler.getString("run");   //2nd.3
					bl.altDetail = bowlerRun;
					
					String bowlerWicket = bowler.getString("wicket");   //2nd.4
					bl.bowlerWickets = bowlerWicket;
					
					String bowlerMaidens = bowler.getString("maiden");   //2nd.5
					bl.bowlerMaidens = bowlerMaidens;
					bowlerslist.addElement(bl);
					}
				cb.listener.addBowlingInnings(bowlerslist);
				
				JsonObject lvlTotal = lvlstr.getObject("total");
				
				String totalruns = lvlTotal.getString("runs");   //3rd.1
				ii.totalRuns = totalruns;
				
				String totalwickets = lvlTotal.getString("wickets");   //3rd.2
				ii.totalWickets=totalwickets;
				
				String totaloverbowled =  lvlTotal.getString("overs");  //3rd.3
				 
				String runrate = lvlTotal.getString("rurrate");   //3rd.4
				ii.runRate = runrate;
				 
				 /* optional elements inside the innings element */
				 cb.listener.addInningsSummary(ii);
				 
				// The fall-of-wickets callback is made only when "fow" exists. Across innings it
				// may therefore be called fewer times than the other callbacks.
				if(lvlstr.has("fow")){
					JsonArray fowArr = lvlstr.getArray("fow");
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
					cb.listener.addFallOfWicketsInnings(fowlist);
					}
				
				if(lvlstr.has("powerPlays")){
					JsonArray ppArr = lvlstr.getArray("powerPlays");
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
				Log.log("PP------Vec------->>"+powerplaylist.size());
				// Always called, with an empty Vector when there is no "powerPlays".
				cb.listener.addPowerplayInnings(powerplaylist);
				}
		catch (JsonException e) {							
			e.printStackTrace();
		}
		}
		
		
		// Called even after parse failures. Both squads may be null, and inningsInfo is null if no
		// innings was reached.
		cb.listener.updateMatch(inningsCount, matchInfo,players,team1Squad,team2Squad,cb.inningsList,inningsInfo);
	}
}
