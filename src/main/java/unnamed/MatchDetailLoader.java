/*
 * Downloads one match's detail as JSON and feeds it to a MatchDetailCallback in a fixed order.
 * setMatchInfo comes first, with the header, the mini-score and a map from team id to short name.
 * Then come one addBatsman, addBowler and addCommentary call per array entry. setup must come
 * before startFetch, since the parsing code and MatchDetailThread read the listener and midlet it
 * stores. MatchDetailThread calls onFetchComplete after fetch however it ends, so that call is the
 * signal that no more callbacks follow.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.io.Connection;
import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class MatchDetailLoader {

	protected MatchDetailCallback listener;
	private CricBuzz midlet;


	public MatchDetailLoader() {
	}	

	public final void setup(MatchDetailCallback listener, CricBuzz c ) {
		this.listener = listener;
		midlet = c;
	}

	public final void startFetch(String url) {
		new MatchDetailThread(this, url).start();
	}

	/**
	 * Reads the whole body into memory before parsing. Network and parse failures are logged
	 * rather than thrown, and whatever was received so far is still parsed.
	 */
	protected final void fetch(String url){
		StringBuffer sb = new StringBuffer();
		Connection connection = null;
		InputStream input = null;
		Log.log("url = " + url);
		try{
			connection = (HttpConnection) Connector.open(url);
			input = ((HttpConnection)connection)
			.openInputStream();	
			int ch;	
			// Each byte becomes one char of value 0 to 255 with no character decoding.
			while ((ch = input.read()) != -1) {
				sb.append((char) ch);
			}
		}
		catch (SecurityException e) {
			// Shows an alert and asks the platform to end the midlet, yet execution still falls
			// through to the close and parse steps below.
			AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
			midlet.notifyDestroyed();
			System.out.println("security exception:" + e);
		}
		catch (NullPointerException e) {
			System.out.println("null pointer excception:" + e);
		}
		catch (IOException e) {
			System.out.println("io exception:" + e);
		}
		// Runs on every path. When the open failed, connection and input are still null, and the
		// resulting exception is caught by the generic handler and only logged.
		try{
			connection.close();
			input.close();
		} catch (ConnectionNotFoundException e) {
			System.out.println("Error in MainJsonParser Connection close:" + e); 
			AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
			e.printStackTrace();
		} catch (Exception e) {
			System.out.println("Error in MainJsonParser Connection close:" + e); 
			
		}
		
		// Maps each present team's id to its short name. For example, team1 with id "2" and sName
		// "IND" gives {"2"="IND"}.
		Hashtable teamNames = new Hashtable();
		MatchInfo matchInfo = new MatchInfo();
		
		String json=sb.toString();
		JsonObject mainObj = null;
		// Everything from here to the end of the commentary loop shares one try. A JsonException
		// or NullPointerException at any step stops all later parsing and callbacks. For example,
		// a bad "header" means setMatchInfo is never called, and a bad commentary entry drops that
		// entry and every one after it.
		try{
		mainObj = new JsonObject(json); 
		String matchId = mainObj.getString("matchId");
		String srsid = mainObj.getString("srsid");
		String srs = mainObj.getString("srs");
		String dir = mainObj.getString("datapath");
		matchInfo.matchDir = dir;
		// Header fields are copied onto matchInfo one for one: "addnStatus" becomes summary and
		// "MOM" becomes manOfTheMatch.
		JsonObject headerObj = mainObj.getObject("header");
		String matchName =headerObj.getString("mchDesc"); 
		String type = headerObj.getString("type"); 
		String status = headerObj.getString("status"); 
		String addnStatus = headerObj.getString("addnStatus"); 
		String mstate = headerObj.getString("mchState");
		String mom = headerObj.getString("MOM");
		String matchnum = headerObj.getString("mnum");
		String endDt = headerObj.getString("enddt");
		String startTime = headerObj.getString("stTme");
		String startTimeGmt = headerObj.getString("stTmeGMT");
		String ground = headerObj.getString("grnd");
		String venueCity = headerObj.getString("vcity");
		String venueCountry = headerObj.getString("vcountry");
		String noOfIngs = headerObj.getString("NoOfIngs");
		
		matchInfo.matchDescription=matchName;
		matchInfo.type=type;
		matchInfo.status=status;
		matchInfo.summary=addnStatus;
		matchInfo.state=mstate;
		matchInfo.manOfTheMatch=mom;
		matchInfo.matchNumber=matchnum;
		matchInfo.endDate=endDt;
		matchInfo.startTime=startTime;
		matchInfo.startTimeGmt=startTimeGmt;
		
		matchInfo.venueCity=venueCity;
		matchInfo.venueCountry=venueCountry;
		
		// "miniscore" is optional. Without it, the batting, bowling, striker and bowler fields of
		// matchInfo stay at their defaults. Inside it, the striker, nonStriker, bowler and
		// nsbowler objects are read unconditionally.
		if(mainObj.has("miniscore")){
			JsonObject miniscoreObj = mainObj.getObject("miniscore");
			String battingTeamId = miniscoreObj.getString("batteamid");
			String battingTeamScore = miniscoreObj.getString("batteamscore");
			String bowlingTeamId = miniscoreObj.getString("bowlteamid");
			String bowlingTeamScore = miniscoreObj.getString("bowlteamscore");
			String overs = miniscoreObj.getString("overs");
			String bowlingTeamOvers = miniscoreObj.getString("bowlteamovers");
			String rrr = miniscoreObj.getString("rrr");
			String crr = miniscoreObj.getString("crr");
			String partnership = miniscoreObj.getString("cprtshp");
			String previousOvers = miniscoreObj.getString("prevOvers");
			String lastWicket = miniscoreObj.getString("lWkt");
			String remainingOvers = miniscoreObj.getString("oversleft");
			
			matchInfo.batTeamId=battingTeamId;
			matchInfo.batTeamScore=battingTeamScore;
			matchInfo.bowlTeamId=bowlingTeamId;
			matchInfo.bowlTeamScore=bowlingTeamScore;
			matchInfo.overs=overs;
			matchInfo.bowlTeamOvers=bowlingTeamOvers;
			matchInfo.currentRunRate=crr;
			matchInfo.partnership=partnership;
			matchInfo.previousOvers=previousOvers;
			matchInfo.lastWicket=lastWicket;
			
			JsonObject strikerObj = miniscoreObj.getObject("striker");
			String strikerName = strikerObj.getString("fullName");
			String strikerRuns = strikerObj.getString("runs");
			String strikerBalls = strikerObj.getString("balls");
			
			matchInfo.strikerName=strikerName;
			matchInfo.strikerRuns=strikerRuns;
			matchInfo.strikerBalls=strikerBalls;
			
			JsonObject nonstrikerObj = miniscoreObj.getObject("nonStriker");
			String nonstrikerName = nonstrikerObj.getString("fullName");
			String nonstrikerRuns = nonstrikerObj.getString("runs");
			String nonstrikerBalls = nonstrikerObj.getString("balls");
			
			matchInfo.nonStrikerName=nonstrikerName;
			matchInfo.nonStrikerRuns=nonstrikerRuns;
			matchInfo.nonStrikerBalls=nonstrikerBalls;
			
			JsonObject bowlerObj = miniscoreObj.getObject("bowler");
			String bowlerName = bowlerObj.getString("fullName");
			String bowlerOvers = bowlerObj.getString("overs");
			String bowlerMaidens = bowlerObj.getString("maidens");
			String bowlerRuns = bowlerObj.getString("runs");
			String bowlerWickets = bowlerObj.getString("wicket");
			matchInfo.bowlerName=bowlerName;
			matchInfo.bowlerOvers=bowlerOvers;
			matchInfo.bowlerMaidens=bowlerMaidens;
			matchInfo.bowlerRuns=bowlerRuns;
			matchInfo.bowlerWickets=bowlerWickets;
			
			JsonObject nsbowlerObj = miniscoreObj.getObject("nsbowler");
			String nsbowlerName = nsbowlerObj.getString("fullName");
			String nsbowlerOvers = nsbowlerObj.getString("overs");
			String nsbowlerMaidens = nsbowlerObj.getString("maidens");
			String nsbowlerRuns = nsbowlerObj.getString("runs");
			String nsbowlerWickets = nsbowlerObj.getString("wicket");
			
			matchInfo.nsBowlerName=nsbowlerName;
			matchInfo.nsBowlerOvers=nsbowlerOvers;
			matchInfo.nsBowlerMaidens=nsbowlerMaidens;
			matchInfo.nsBowlerRuns=nsbowlerRuns;
			matchInfo.nsBowlerWickets=nsbowlerWickets;
		}
		
		// team1 and team2 are each optional. teamNames gets an entry only for the teams present, so
		// it may hold zero, one or two entries.
		if(mainObj.has("team1")){
			JsonObject team1Obj = mainObj.getObject("team1");
			String team1Id = team1Obj.getString("id");
			String team1Name=team1Obj.getString("name");
			String team1FullName=team1Obj.getString("fName");
			String team1Sname=team1Obj.getString("sName");
			matchInfo.team1Id=team1Id;
			matchInfo.team1ShortName=team1Sname;
			teamNames.put(matchInfo.team1Id, matchInfo.team1ShortName);
		}
		if(mainObj.has("team2")){
			JsonObject team2Obj = mainObj.getObject("team2");
			String team2Id = team2Obj.getString("id");
			String team2Name=team2Obj.getString("name");
			String team2FullName=team2Obj.getString("fName");
			String team2Sname=team2Obj.getString("sName");
			matchInfo.team2Id=team2Id;
			matchInfo.team2ShortName=team2Sname;
			teamNames.put(matchInfo.team2Id, matchInfo.team2ShortName);
		}
		
		
		
		// setMatchInfo is called before the player and commentary arrays are parsed, so the
		// callback already holds matchInfo and teamNames when addBatsman, addBowler and
		// addCommentary arrive.
		listener.setMatchInfo(matchInfo,teamNames);

		// Each batsman entry becomes a fresh ScoreLine with only the batting fields set, and
		// addBatsman delivers them in array order.
		if(mainObj.has("batsman")){
			JsonArray jarrBatsman = mainObj.getArray("batsman");
			System.out.println("-----batsman---------->"+jarrBatsman.size());
			for(int i = 0; i<jarrBatsman.size();i++){
				ScoreLine s = new ScoreLine();
				JsonObject item = jarrBatsman.getObject(i);
				String batsmanId = item.getString("id");
				String batsmanSname = item.getString("sName");
				
				String runs = item.getString("runs");
				String balls = item.getString("ballsFaced");
				String fours = item.getString("fours");
				String sixes = item.getString("sixes");
				
				s.batsmanName=batsmanSname;
				s.batsmanRuns=runs;
				s.batsmanBalls=balls;
				s.batsmanFours=fours;
				s.batsmanSixes=sixes;				
				listener.addBatsman(s);
				}
		}

		// Bowler entries fill only the bowling fields: "wkts", "ovrs" and "mdns" map to
		// bowlerWickets, bowlerOvers and bowlerMaidens.
		if(mainObj.has("bowler")){
			JsonArray jarrBowler = mainObj.getArray("bowler");
			for(int i = 0; i<jarrBowler.size();i++){
				ScoreLine s = new ScoreLine();
				JsonObject item = jarrBowler.getObject(i);
				String bowlerId = item.getString("id");
				String bowlerSname = item.getString("sName");
				String runs = item.getString("runs");
				String wickets = item.getString("wkts");
				String overs = item.getString("ovrs");
				String maidens = item.getString("mdns");
			
				s.bowlerName=bowlerSname;
				s.bowlerRuns=runs;
				s.bowlerWickets=wickets;
				s.bowlerOvers=overs;
				s.bowlerMaidens=maidens;
				listener.addBowler(s);
				}
		}
		// Commentary entries carry only ballNumber and commentary. Each one is sent through
		// addCommentary as soon as it is parsed.
		if(mainObj.has("commlines")){
			JsonArray jarrComm = mainObj.getArray("commlines");
			
			for(int i = 0;i<jarrComm.size();i++){
				ScoreLine s= new ScoreLine();
				JsonObject item = jarrComm.getObject(i);
				String event = item.getString("event");	
				String ballNo = item.getString("ballno");
				String comm = item.getString("commtxt");
				s.ballNumber=ballNo;
				s.commentary = comm;
				listener.addCommentary(s);
			}
		}
}	
		catch(JsonException e){
			// Only these two exceptions are caught here. Any other runtime exception leaves fetch
			// and is discarded by MatchDetailThread before onFetchComplete.
			System.out.println("Json Data error:" + e);
			e.printStackTrace();
		}
		catch(NullPointerException e){
			System.out.println("null error:" + e);
		}
		
	}
}
