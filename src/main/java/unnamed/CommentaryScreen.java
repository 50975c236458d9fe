/*
 * Shows a match's commentary screen: an ad banner, an optional score block with flags, scores, two
 * batters, two bowlers, recent overs, partnership and last wicket, and 47 commentary rows. The
 * constructor builds every component, then starts a fetch of the match's commentary.json with this
 * screen as the loader's target; setMatchInfo and the add methods fill matchData and three
 * vectors, which onFetchComplete copies into the components. In live states a RefreshTask calls
 * setAutoRefresh with autoRefresh on each tick: true empties the vectors and fetches again, false
 * cancels the timer. onCommand handles navigation, the MenuBuilder menu, sharing and ad clicks,
 * clearing autoRefresh while a menu is open.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.util.Hashtable;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;

public  final class CommentaryScreen extends Screen implements CommandListener, MatchDetailCallback, UpdateListener {

	/**
	 * Used to start the fetches, to open the other screens and to hand link URLs to the platform.
	 */
	private CricBuzz midlet;
	
	/**
	 * detailDir is placed between Config.matchDataUrl and "commentary.json" in every fetch URL and
	 * is passed on to the scorecard screen; state decides, once and for good, whether the score
	 * block is built.
	 */
	public CommentaryScreen(CricBuzz cricbuzz, Screen previousScreen, String detailDir, String title, String state) {
		new Panel(new Layout(1));
		new Panel(new Layout(2));
		new Panel(new Layout(2));
		headerTitle = new Label(" ");
		secondaryLabel = new Label(" ");
		// One fixed row per commentary item; updateCommentary writes element r of commentaryList
		// into row r.
		commentaryLines = new Label[47];
		battingTeamName = new PlainField(" ");
		bowlingTeamName = new PlainField(" ");
		battingTeamScore = new PlainField(" ");
		battingTeamOvers = new PlainField(" ");
		runRateLabel = new PlainField(" ");
		bowlingTeamScore = new PlainField(" ");
		bowlingTeamOvers = new PlainField(" ");
		// The batting and bowling arrays hold two rows each; the quick score lists must never hold
		// more than two entries, or onFetchComplete indexes past them.
		quickBatterName = new PlainField[2];
		quickBatterRuns = new PlainField[2];
		quickBatterBalls = new PlainField[2];
		quickBatterFours = new PlainField[2];
		quickBatterSixes = new PlainField[2];
		bowlerName = new PlainField[2];
		bowlerOvers = new PlainField[2];
		bowlerMaidens = new PlainField[2];
		bowlerRuns = new PlainField[2];
		bowlerWickets = new PlainField[2];
		bowlingHeader = new InfoLabel("Bowling");
		oversHeader = new InfoLabel("O");
		maidensHeader = new InfoLabel("M");
		wicketsHeader = new InfoLabel("W");
		new InfoLabel("Eco");
		bowlingRunsHeader = new InfoLabel("R");
		battingHeader = new InfoLabel("Batting");
		battingRunsHeader = new InfoLabel("R");
		ballsHeader = new InfoLabel("B");
		foursHeader = new InfoLabel("4s");
		sixesHeader = new InfoLabel("6s");
		new InfoLabel("SR");
		topPanel = new Panel(new BorderLayout());
		lowerPanel = new Panel(new BorderLayout());
		battingPanel = new Panel(new BorderLayout());
		battingStatsPanel = new Panel(new Layout(1));
		bowlingPanel = new Panel(new BorderLayout());
		bowlingStatsPanel = new Panel(new Layout(1));
		battingTeamPanel = new Panel(new Layout(1));
		bowlingTeamPanel = new Panel(new Layout(1));
		previousOversLine = new TextLabel(" ");
		partnershipLine = new TextLabel(" ");
		lastWicketLine = new Label(" ");
		new CaptionLabel("Commentry");
		quickBattingList = new Vector();
		quickBowlingList = new Vector();
		commentaryList = new Vector();
		matchTitle = title;
		matchDir = detailDir;
		midlet = cricbuzz;
		screenState = state;
		System.out.println("STATE___________________----" + state);
		AlertUtil.setScreenName("Commentary");
		setLayout(new Layout(2));
		new Ticker(this, "").start();
		menuCommand = new Command("Menu");
		addCommand(menuCommand);
		getTitleStyle().setFgColor(0xffffff);
		getTitleStyle().setBgPainter(new Border(0x505050, 0x060606, false));
		backCommand = new Command("Back");
		addCommand(backCommand);
		setListener(this);
		// Registers this screen so that taps on the banner reach onCommand, which opens clickUrl.
		adBanner.addListener(this);
		Log.log(matchDir);
		Log.log("-----------------------111111111111");
		commentaryTitle = new InfoLabel("Commentary");
		commentaryTitle.getStyle()
		.setBgPainter(new Border(0xf5f5f5, 0xd1d1d1, false));
		previousOversLine.setAlignment(1);
		partnershipLine.setAlignment(1);
		
		
		// Each of the four 30-pixel-high panels matches the 30x30 flag icons that onFetchComplete
		// scales.
		topPanel.setWidth(CricBuzz.screenWidth);
		topPanel.setHeight(30);
		Log.log("-----------------------22222222222");
		if(CricBuzz.screenWidth>240)
		{
			battingTeamName.getStyle().setFont(FontFactory.create(0,1,0));
			battingTeamScore.getStyle().setFont(FontFactory.create(0,1,0));
			bowlingTeamName.getStyle().setFont(FontFactory.create(0,1,0));
			bowlingTeamScore.getStyle().setFont(FontFactory.create(0,1,0));
		}
		battingTeamName.getStyle().setFgColor(0x000166ff);
		battingTeamScore.getStyle().setFgColor(0x000166ff);
		bowlingTeamScore.getStyle().setFgColor(0x00000000);
		
	
		lowerPanel.setWidth(CricBuzz.screenWidth);
		lowerPanel.setHeight(30);
		// The flag holders get no background of their own, so only the icon shows over the panel.
		battingTeamFlag.getStyle().setBgTransparency(0x00000000);
		bowlingTeamFlag.getStyle().setBgTransparency(0x00000000);
		styleLabel(headerTitle);
		styleLabel(secondaryLabel);
		styleLabel(lastWicketLine);
		lastWicketLine.getStyle().setBgColor(0x00f9f9f9);
		Log.log("-----------------------33333333333");
		
		battingPanel.setWidth(CricBuzz.screenWidth);
		battingPanel.setHeight(30);
		battingPanel.getStyle().setBgPainter(new Border(0xcccccc, 0xcccccc, false));
		
		bowlingPanel.setWidth(CricBuzz.screenWidth);
		bowlingPanel.setHeight(30);
		bowlingPanel.getStyle().setBgPainter(new Border(0xcccccc, 0xcccccc, false));

		Log.log("-----------------------4444444444");
		// Above 240 the name columns take screenWidth/2-5, otherwise screenWidth/2-35: 320 gives
		// 155, 240 gives 85.
		if(CricBuzz.screenWidth>240)
		{
		battingHeader.setWidth(CricBuzz.screenWidth/2-5);
		bowlingHeader.setWidth(CricBuzz.screenWidth/2-5);
		}
		else
		{
			battingHeader.setWidth(CricBuzz.screenWidth/2-35);
			bowlingHeader.setWidth(CricBuzz.screenWidth/2-35);
		}
		Log.log("-----------------------555555555");
		
		spacer.add(new SpacerPanel(""));
		spacer.add(new SpacerPanel(""));
		// An ad failure is only printed; the rest of the screen is still built.
		try {
			AdLoader adLoader = new AdLoader();
			adLoader.setup(this, midlet);
			System.out.println("---commentry---ad---"+Config.commentaryUrl);
			adLoader.startFetch(Config.commentaryUrl);
		} catch (Exception e) {
			System.out.println("splash error"+e);
		}
		// Opens the wait dialog that onFetchComplete dismisses once the data is on screen.
		AlertUtil.show();
		Log.log("----------------------6666666");
		// The banner is added before mainPanel and the spacer, so it comes first in the screen's
		// layout.
		add(adBanner);
		// In preview state the score block is never added and the quick score arrays stay null;
		// onFetchComplete skips its score section for the same state (screenState).
		if(!state.equals("preview"))
		{
		mainPanel.add(headerTitle);
		mainPanel.add(topPanel);
		battingPanel.addAt("Center", battingStatsPanel);
		battingPanel.addAt("West", battingHeader);
		battingStatsPanel.add(battingRunsHeader);
		battingStatsPanel.add(ballsHeader);
		battingStatsPanel.add(foursHeader);
		battingStatsPanel.add(sixesHeader);
		mainPanel.add(battingPanel);
		// Above 240 each batting stat column is screenWidth/8, so 320 gives four columns of 40
		// plus the 155 name column, 315 in all. At 240 runs, balls, fours and sixes get 40, 35, 30
		// and 30, plus 85 for the name, 220 in all.
		if(CricBuzz.screenWidth>240)
		{
			battingRunsHeader.setWidth(CricBuzz.screenWidth/8);
			ballsHeader.setWidth(CricBuzz.screenWidth/8);
			foursHeader.setWidth(CricBuzz.screenWidth/8);
			sixesHeader.setWidth(CricBuzz.screenWidth/8);
		}
		else
		{
			battingRunsHeader.setWidth(CricBuzz.screenWidth/8+10);
			ballsHeader.setWidth(CricBuzz.screenWidth/8+5);
			foursHeader.setWidth(CricBuzz.screenWidth/8);
			sixesHeader.setWidth(CricBuzz.screenWidth/8);
		}
		
		bowlingPanel.addAt("West", bowlingHeader);
		// The header order overs, maidens, runs, wickets is the order in which the bowler rows
		// below add their fields.
		bowlingStatsPanel.add(oversHeader);
		bowlingStatsPanel.add(maidensHeader);
		bowlingStatsPanel.add(bowlingRunsHeader);
		bowlingStatsPanel.add(wicketsHeader);
		Log.log("----------------------7777777777");
		// At 240 the bowling columns are wickets 30, runs 35, overs 40 and maidens 30; above 240
		// each gets screenWidth/8.
		if(CricBuzz.screenWidth>240)
		{
			wicketsHeader.setWidth(CricBuzz.screenWidth/8);
			bowlingRunsHeader.setWidth(CricBuzz.screenWidth/8);
			oversHeader.setWidth(CricBuzz.screenWidth/8);
			maidensHeader.setWidth(CricBuzz.screenWidth/8);
		}
		else
		{
			wicketsHeader.setWidth(CricBuzz.screenWidth/8);
			bowlingRunsHeader.setWidth(CricBuzz.screenWidth/8+5);
			oversHeader.setWidth(CricBuzz.screenWidth/8+10);
			maidensHeader.setWidth(CricBuzz.screenWidth/8);
		}
		bowlingPanel.addAt("Center", bowlingStatsPanel);
	
		topPanel.addAt("West", battingTeamFlag);
		battingTeamPanel.add(battingTeamName);
		battingTeamPanel.add(battingTeamScore);
		battingTeamPanel.add(battingTeamOvers);
		topPanel.addAt("Center", battingTeamPanel);
		topPanel.addAt("East", runRateLabel);
		Log.log("----------------------88888888888");
		lowerPanel.addAt("West", bowlingTeamFlag);
		bowlingTeamPanel.add(bowlingTeamName);
		bowlingTeamPanel.add(bowlingTeamScore);
		bowlingTeamPanel.add(bowlingTeamOvers);
		
		lowerPanel.addAt("Center", bowlingTeamPanel);
		
		Log.log("-----------------------111111111111");
		
		// Builds the two batter rows, with the name in West and four stat fields in Center in the
		// header's column order; the fields stay empty until onFetchComplete fills them.
		for (int i = 0; i < 2; i++) {
			Log.log("--------"+i+"---------------for11111111");
			Panel rowPanel = new Panel(new BorderLayout());
			Panel statsPanel = new Panel(new Layout(1));
			Log.log("-----------------------for22222222");
			quickBatterName[i] = new PlainField("");
			quickBatterRuns[i] = new PlainField("");
			quickBatterBalls[i] = new PlainField("");
			quickBatterFours[i] = new PlainField("");
			quickBatterSixes[i] = new PlainField("");
			Log.log("-----------------------for3333333333");
			rowPanel.addAt("West", quickBatterName[i]);
			Log.log("-----------------------for4444444");
			statsPanel.add(quickBatterRuns[i]);
			statsPanel.add(quickBatterBalls[i]);
			statsPanel.add(quickBatterFours[i]);
			statsPanel.add(quickBatterSixes[i]);
			Log.log("-----------------------for4444444");
			rowPanel.addAt("Center", statsPanel);
			mainPanel.add(rowPanel);
		}
	
		Log.log("-----------------------222222222222");
		mainPanel.add(lowerPanel);
		mainPanel.add(bowlingPanel);

		// Builds the two bowler rows the same way; the index of each row matches the index of the
		// bowler in quickBowlingList.
		for (int ii = 0; ii < 2; ii++) {
			Panel rowPanel = new Panel(new BorderLayout());
			Panel statsPanel = new Panel(new Layout(1));
			bowlerName[ii] = new PlainField("");
			bowlerOvers[ii] = new PlainField("");
			bowlerMaidens[ii] = new PlainField("");
			bowlerRuns[ii] = new PlainField("");
			bowlerWickets[ii] = new PlainField("");

			rowPanel.addAt("West", bowlerName[ii]);
			statsPanel.add(bowlerOvers[ii]);
			statsPanel.add(bowlerMaidens[ii]);
			statsPanel.add(bowlerRuns[ii]);
			statsPanel.add(bowlerWickets[ii]);


			rowPanel.addAt("Center", statsPanel);
			mainPanel.add(rowPanel);
		}
		Log.log("-----------------------fi");
		// These three lines close the score block and come before the commentary title.
		mainPanel.add(previousOversLine);
		mainPanel.add(partnershipLine);
		mainPanel.add(lastWicketLine);
		}
		Log.log("-----------------------fi111111");
		commentaryTitle.getStyle().setFont(FontFactory.create(0, 0, 0));
		mainPanel.add(commentaryTitle);
		// The screen is shown once with the score block and title, and again after the commentary
		// rows and the spacer are added.
		show();
		// Rows alternate background: even rows are transparent, odd rows get 0xe1e1e1.
		for (int i = 0; i < commentaryLines.length; i++) {
			commentaryLines[i] = new Label(" ");
			if (i % 2 == 0) {
				commentaryLines[i].getStyle().setBgTransparency(0);
			} else {
				commentaryLines[i].getStyle().setBgColor(0x00e1e1e1);
			}
			commentaryLines[i].getStyle().setFgColor(0);
			commentaryLines[i].setEditable(false);
			commentaryLines[i].setFocusable(false);
			commentaryLines[i].getStyle().setBorder(ColorScheme.empty());
			commentaryLines[i].getStyle().setFont(FontFactory.create(0, 0, 0));
			mainPanel.add(commentaryLines[i]);
		}
		add(mainPanel);
		add(spacer);
		show();
		// The fetch starts last, after every component it feeds exists, because onFetchComplete
		// writes into them; if it can't start, the failure is only logged and the rows keep their
		// blank text.
		try {
			MatchDetailLoader loader = new MatchDetailLoader();
			loader.setup(this, midlet);
			loader.startFetch(Config.matchDataUrl + matchDir + "commentary.json");
		} catch (Exception e) {
			Log.log("Error in QuickScoreCommentry:" + e);
		}

	}

	/**
	 * Makes a header label read-only and unfocusable, with no border, black text and the
	 * FontFactory.create(0, 1, 8) font.
	 */
	private static void styleLabel(Label l) {
		l.setEditable(false);
		l.setFocusable(false);
		l.getStyle().setFont(
				FontFactory.create(0, 1, 8));
		l.getStyle().setBorder(ColorScheme.empty());
		l.setTextPosition(1);
		l.getStyle().setFgColor(0);
	}

	/**
	 * Must run before onFetchComplete, the menu or the refresh command, since all of them read
	 * matchData; teamNames maps the id fields of matchData to display names.
	 */
	public final void setMatchInfo(MatchInfo md, Hashtable names) {
		teamNames = names;
		matchData = md;
		// Each call appends to matchInfoList; setAutoRefresh(true) replaces that vector before
		// every new fetch.
		matchInfoList.addElement(matchData);
	}
	private String matchTitle;
	/**
	 * Runs after a fetch. It sets the title, so matchNumber "A", description "B" and city "C" give
	 * "A, B, C"; it schedules the refresh timer if one is due; it fills the score block unless the
	 * screen was built for preview; it writes the commentary rows; and it dismisses the wait
	 * dialog.
	 */
	public final void onFetchComplete() {
		setTitle(
				new StringBuffer()
				.append(matchData.matchNumber)
				.append(", ")
				.append(matchData.matchDescription)
				.append(", ")
				.append(matchData.venueCity).toString());
		// The timer is created only once per refresh cycle: timerPending is cleared here and set
		// again by the refresh command or when a tick cancels the timer. First tick after 30 s, then every 60 s.
		if (timerPending && ((matchData.state.equals("inprogress") | matchData.state.equals("innings break")) || matchData.state.equals("lunch"))) {
			Log.log("MATCHSTATE------111111--timer------->>>>>>"+matchData.state);
					if(!autoRefresh)
					{
						autoRefresh = true;
					}
						// With these delays the ticks come about 30 s, 90 s and 150 s after this
						// call, and so on.
						refreshTimer = new Timer();
						refreshTimer.schedule(new RefreshTask(this), 30000, 60000);
						timerPending = false;
		}
		if (!screenState.equals("preview")) {

			if(matchData.state.equals("preview"))
			{
			// For preview data the flags and names come from team1Id and team2Id, otherwise from
			// batTeamId and bowlTeamId; each flag URL is Config.flagsUrl + id + "_50.png", scaled
			// to 30x30.
			battingTeamImage = TextUtil.loadImage(Config.flagsUrl +matchData.team1Id+"_50.png").scale(30,30);
			}
			else
			{
				battingTeamImage = TextUtil.loadImage(Config.flagsUrl +matchData.batTeamId+"_50.png").scale(30,30);
			}
			battingTeamFlag.setIcon(battingTeamImage);
			// The header shows summary, else status; when status is empty too, the header loses its
			// background and is taken off the panel.
			if(matchData.summary.trim().length()>0)
			{
				headerTitle.setText(matchData.summary.trim());
				headerTitle.getStyle()
				.setBgPainter(new Border(0xf5f5f5, 0xd1d1d1, false));
			}
			else
			{
				headerTitle.setText(matchData.status.trim());
				if(!matchData.status.equals(""))
				{
				headerTitle.getStyle()
				.setBgPainter(new Border(0xf5f5f5, 0xd1d1d1, false));
				}
				else
				{
					headerTitle
					.getStyle().setBgTransparency(0x00000000);
					mainPanel.remove(headerTitle);
				}
			}
			if(matchData.state.equals("preview"))
			{
				battingTeamName.setText((String)teamNames.get(matchData.team1Id));
			}
			else
			{
			battingTeamName.setText((String)teamNames.get(matchData.batTeamId));
			}
			if(matchData.type.equals("TEST"))
			{
				// For TEST matches, a batTeamScore over 6 characters is split on " & " and its last
				// element is shown; shorter values are shown whole.
				if(matchData.batTeamScore.length()>6)
				{
					String scores[];
					// Example: "250 & 120/3" has 11 characters and splits into "250" and "120/3",
					// so "120/3" is shown; "250/10" has 6 characters and is shown whole.
					scores = AlertUtil.split(matchData.batTeamScore, " & ");
					battingTeamScore.setText(scores[scores.length-1]);
				}
				else
				{
					battingTeamScore.setText(matchData.batTeamScore);
				}
			}
			else
			{
			battingTeamScore.setText(matchData.batTeamScore);
			}
			// Overs are wrapped in parentheses, so 12.3 becomes "(12.3)".
			if(CricBuzz.screenWidth>240)
			{	
			battingTeamOvers.setText(
					new StringBuffer()
					.append("(").append(matchData.overs)
					.append(")").toString());
			}
			else
			{
				battingTeamOvers.setText(
						new StringBuffer()
						.append("(").append(matchData.overs)
						.append(")").toString());
			}
			// An empty currentRunRate clears the run rate instead of showing a bare "RR:".
			if(!matchData.currentRunRate.equals(""))
			runRateLabel.setText( new StringBuffer().append("RR:")
					.append(matchData.currentRunRate).toString());
			else {
				runRateLabel.setText("");
			}
			if(matchData.state.equals("preview"))
			{
				bowlingTeamImage = TextUtil.loadImage(Config.flagsUrl + matchData.team2Id+"_50.png").scale(30, 30);
				}
			else{	
			bowlingTeamImage = TextUtil.loadImage(Config.flagsUrl + matchData.bowlTeamId+"_50.png").scale(30,30);
			}
			bowlingTeamFlag.setIcon(bowlingTeamImage);

			if(matchData.state.equals("preview"))
			{
				bowlingTeamName.setText((String)teamNames.get(matchData.team2Id));
			}
			else
			{
				bowlingTeamName.setText((String)teamNames.get(matchData.bowlTeamId));
			}
			// The bowling score is shown as given, without the TEST split that the batting score
			// gets.
			bowlingTeamScore.setText(matchData.bowlTeamScore);
			// When matchData.bowlTeamOvers is "0" the bowlingTeamOvers label keeps what it showed before.
			if(!matchData.bowlTeamOvers.equals("0"))
			{
				bowlingTeamOvers.setText(
						new StringBuffer()
						.append("(").append(matchData.bowlTeamOvers)
						.append(")").toString());
			}
			System.out.println("--------quickBattingScore.size()------->>>>>"+quickBattingList.size());
			// Copies batter i into row i and sets its widths: at 320 the name gets 155 and each
			// stat 40; at 240 the name gets 85, runs and balls 40, fours and sixes 30.
			for (int i = 0; i < quickBattingList.size(); i++) {
				quickBatterName[i].setText((( ScoreLine) quickBattingList.elementAt(i)).batsmanName);
				quickBatterRuns[i].setText(((ScoreLine) quickBattingList.elementAt(i)).batsmanRuns);
				quickBatterBalls[i].setText(((ScoreLine) quickBattingList.elementAt(i)).batsmanBalls);
				quickBatterFours[i].setText(((ScoreLine) quickBattingList.elementAt(i)).batsmanFours);
				quickBatterSixes[i].setText(((ScoreLine) quickBattingList.elementAt(i)).batsmanSixes);
				if(CricBuzz.screenWidth>240)
				{
					quickBatterName[i].setWidth(CricBuzz.screenWidth/2-5);
					quickBatterRuns[i].setWidth(CricBuzz.screenWidth/8);
					quickBatterBalls[i].setWidth(CricBuzz.screenWidth/8);
					quickBatterFours[i].setWidth(CricBuzz.screenWidth/8);
					quickBatterSixes[i].setWidth(CricBuzz.screenWidth/8);
				}
				else
				{
					quickBatterName[i].setWidth(CricBuzz.screenWidth/2-35);
					quickBatterRuns[i].setWidth(CricBuzz.screenWidth/8+10);
					quickBatterBalls[i].setWidth(CricBuzz.screenWidth/8+10);
					quickBatterFours[i].setWidth(CricBuzz.screenWidth/8);
					quickBatterSixes[i].setWidth(CricBuzz.screenWidth/8);
				}
				
			}
			
			// The fields are set in a different order from the batter loop, but each value goes to
			// its own column; at 240 runs and overs get 40, maidens and wickets 30, and the name
			// 85.
			for (int ii = 0; ii < quickBowlingList.size(); ii++) {
				bowlerName[ii].setText(((ScoreLine) quickBowlingList.elementAt(ii)).bowlerName);
				bowlerMaidens[ii].setText(((ScoreLine) quickBowlingList.elementAt(ii)).bowlerMaidens);
				bowlerRuns[ii].setText(((ScoreLine) quickBowlingList.elementAt(ii)).bowlerRuns);
				bowlerWickets[ii].setText(((ScoreLine) quickBowlingList.elementAt(ii)).bowlerWickets);
				bowlerOvers[ii].setText(((ScoreLine) quickBowlingList.elementAt(ii)).bowlerOvers);
				if(CricBuzz.screenWidth>240)
				{
					bowlerName[ii].setWidth(CricBuzz.screenWidth/2-5);
					bowlerMaidens[ii].setWidth(CricBuzz.screenWidth/8);
					bowlerWickets[ii].setWidth(CricBuzz.screenWidth/8);
					bowlerRuns[ii].setWidth(CricBuzz.screenWidth/8);
					bowlerOvers[ii].setWidth(CricBuzz.screenWidth/8);
				}
				else
				{
					bowlerName[ii].setWidth(CricBuzz.screenWidth/2-35);
					bowlerMaidens[ii].setWidth(CricBuzz.screenWidth/8);
					bowlerWickets[ii].setWidth(CricBuzz.screenWidth/8);
					bowlerRuns[ii].setWidth(CricBuzz.screenWidth/8+10);
					bowlerOvers[ii].setWidth(CricBuzz.screenWidth/8+10);
				}
				
			}
			
			// The text is appended right after each prefix, so partnership "45" shows as "P/S :
			// 45".
			previousOversLine.setText(matchData.previousOvers);
			partnershipLine.setText("P/S : "+matchData.partnership);
			lastWicketLine.setText("Last Wkt :"+matchData.lastWicket);
			
		}
		// updateCommentary already catches its own errors; this outer catch only prints, and the
		// wait dialog is dismissed either way.
		try {
			updateCommentary();
		} catch (Exception e) {
			System.out.println("commentry error:==="+e);
		}
		AlertUtil.dialog.dismiss();
	}

	/**
	 * Called on each RefreshTask tick with autoRefresh, and directly with true by the refresh
	 * paths in onCommand: true starts a new fetch, false stops the timer and sets timerPending
	 * again.
	 */
	public final void setAutoRefresh(boolean b) {
		System.out.println("autorefresh---------commentry------------>"+b);
		if(b)
		{
			try {
				System.out.println("autorefresh---------removeComponent------------>"+b);
				// Fresh vectors let the add calls of the new fetch start from empty; without them
				// the rows would pile up and overrun the two-row quick score arrays.
				matchInfoList = new Vector();
				quickBattingList = new Vector();
				quickBowlingList = new Vector();
				commentaryList = new Vector();
				MatchDetailLoader loader = new MatchDetailLoader();
				loader.setup(this, midlet);
				loader.startFetch(Config.matchDataUrl + matchDir + "commentary.json");
				// The wait dialog opens again, and onFetchComplete dismisses it.
				AlertUtil.show();
			} catch (Exception e) {
				System.out.println("commentary splash error" + e);
					// If the fetch can't be started, notifyDestroyed ends the MIDlet.
					midlet.notifyDestroyed();
			}
		}
		else
		{
			System.out.println("timer------commentry-------cancel-------->"+b);
			// Requires refreshTimer to have been created, which only happens for live match states
			// in onFetchComplete.
			refreshTimer.cancel();
			timerPending = true;
		}
	}

	public final void onAdLoaded() {
		show();
	}

	/**
	 * Appends in the order the items arrive, so the i-th batter becomes quick score row i; an
	 * exception is logged, not thrown.
	 */
	public final void addBatsman(ScoreLine bs) {
		Log.log("itemParsedBatting........");
		try {
			quickBattingList.addElement(bs);//---- adds batting score
		} catch (Exception e) {
			Log.log(new StringBuffer().append(e).toString());
		}
	}

	/**
	 * Bowler i becomes bowling row i; unlike addBatsman there is no try here.
	 */
	public final void addBowler(ScoreLine bds) {
		quickBowlingList.addElement(bds);//---- adds bowling score
	}

	/**
	 * Commentary item r becomes row r of commentaryLines.
	 */
	public final void addCommentary(ScoreLine ci) {
		try {
			commentaryList.addElement(ci);
		} catch (Exception e) {
			Log.log(new StringBuffer().append(e).toString());
		}
	}

	
	private Command menuCommand;

	private Command backCommand;

	/**
	 * Created in onFetchComplete for live states; cancelled by a tick that sees autoRefresh false,
	 * or by the refresh command.
	 */
	private Timer refreshTimer;

	/**
	 * Compares the event source with each field. The Back check, the Menu check, the menu-button
	 * chain, the share-link chain and the banner check are separate, so only the branches within a
	 * chain exclude each other. Fields that are still null before the first menu never match.
	 */
	public final void onCommand(CommandEvent e) {
		if (e.getSource().equals(backCommand)) {
			// With autoRefresh cleared, the next timer tick cancels the timer instead of fetching
			// again.
			autoRefresh = false;
			new HomeScreen(midlet);
		}
		if (e.getSource().equals(menuCommand)) {
			// Refreshing pauses while the menu is open: a tick in that time cancels the timer and
			// sets timerPending, which Exit then uses to restart.
			autoRefresh = false;
				// MenuBuilder replaces menuScreen and all menu buttons on its own thread; the same
				// screen serves as both owner and listener.
				new MenuBuilder(this, this).start();
				show();
		}
		if (e.getSource().equals(scorecardCommand)) {
			menuScreen.dismiss();
			// The scorecard reuses matchDir and matchTitle from the constructor.
			new ScoreCardScreen(midlet, this, matchDir, matchTitle);
		} 
		else if (e.getSource().equals(homeCommand)) {
			menuScreen.dismiss();
			new HomeScreen(midlet);
		}
		else if (e.getSource().equals(newsCommand)) {
			menuScreen.dismiss();

			new NewsListScreen(midlet, this);
		}
		else if (e.getSource().equals(scheduleCommand)) {
			menuScreen.dismiss();
			new ScheduleScreen(midlet, this);

		}
		else if (e.getSource().equals(shareCommand)) {
			autoRefresh = false;
			menuScreen.dismiss();
			new CommentaryShareThread(this, this).start();
		}
		else if (e.getSource().equals(exitCommand)) {
			// Exit here only closes the menu and resumes refreshing; it does not end the MIDlet.
			autoRefresh = true;
			menuScreen.dismiss();
			// A tick while the menu was open cancelled the timer: fetch again, which schedules a new one.
			if (timerPending && ((matchData.state.equals("inprogress") | matchData.state.equals("innings break")) || matchData.state.equals("lunch")))
				setAutoRefresh(true);
			
		} 
		else if (e.getSource().equals(refreshCommand))
		{
			menuScreen.dismiss();
			// Cancels only in the states where onFetchComplete creates a timer; it then recreates
			// one because timerPending is set again.
			if ((matchData.state.equals("inprogress") | matchData.state.equals("innings break")) || matchData.state.equals("lunch")) {
				refreshTimer.cancel();
				}
			timerPending = true;
			// autoRefresh is set before the new fetch, so later ticks keep fetching.
			autoRefresh = true;
			setAutoRefresh(true);
		}
		if (e.getSource().equals(facebookLink)) {
			String url;
			try {
			url = "http://m.facebook.com/sharer.php?u=http://www.scores-app.example&t="+CricBuzz.urlEncode("Get live cricket scores here");
			// A link failure only prints its message; platformRequest passes the URL to the
			// device.
			midlet.platformRequest(url);
		} catch (ConnectionNotFoundException e1) {
			System.out.println("news details(action listner facebook):"+e1.getMessage());
		}
			
	}
		else if(e.getSource().equals(twitterLink)){
		
			try {
				String url = "http://www.twitter.com/home?status=http://www.scores-app.example/";
				midlet.platformRequest(url);
			} catch (ConnectionNotFoundException e1) {
				System.out.println("news details(action listner twitter):"+e1.getMessage());
			}
			}
		else if (e.getSource().equals(cancelLink)) {
			// Cancel on the share menu resumes refreshing, as Exit does on the main menu.
			autoRefresh = true;
			shareMenu.dismiss();
			if (timerPending && ((matchData.state.equals("inprogress") | matchData.state.equals("innings break")) || matchData.state.equals("lunch")))
				setAutoRefresh(true);
			
		}
		if (e.getSource().equals(adBanner)) {
			try {
				// A null or empty clickUrl makes taps on the banner do nothing.
				if (clickUrl == null || clickUrl.equals("")) {
					return;
				}
				try {
					System.out.println("clickUrl-"+clickUrl);
					if (clickUrl.substring(0, 4).equals("http"))
						midlet.platformRequest(clickUrl);
					else {
						midlet.platformRequest("http://" + clickUrl);
					}
				} catch (Exception ex1) {
					System.out.println("clickUrl----error---"+ex1);
				}
			} catch (Exception exception) {
				System.out.println("ex:"+exception);
			}
		}
	}

	/**
	 * Row text is "ballNumber commentary"; just commentary if ballNumber is ""; rows past the list keep their
	 * previous text.
	 */
	private void updateCommentary() {
		Log.log(new StringBuffer()
		.append(" cmmntry size = ").append(commentaryList.size())
		.toString());
		try {
			int r = 0;
			// A list longer than the 47 rows throws on the array index, and the catch ends the
			// loop, leaving the earlier rows written.
			while (r < commentaryList.size()) {
				ScoreLine ci = (ScoreLine) commentaryList.elementAt(r);
				if (!ci.ballNumber.equals("")) {
					// Example: ballNumber "12.4" and commentary "FOUR" give "12.4 FOUR".
					commentaryLines[r].setText(new StringBuffer()
					.append(ci.ballNumber)
					.append(" ").append(ci.commentary).toString());
				} else {
					commentaryLines[r].setText(ci.commentary);
				}
				r++;
			}
		} catch (Exception e) {
			System.out.println("::::"+e);
		}
		// show() repaints the screen with the new row text.
		show();
	}

	/**
	 * Loads img into the banner and stores url for the banner taps that onCommand handles.
	 */
	public final void setAd(String img, String url) {
		
		adBanner.setIcon(TextUtil.loadImage(img));
		adBanner.setAlignment(4);
		this.clickUrl = url;
	}

	
	/**
	 * Maps team ids from matchData to display names; each lookup result is cast to String.
	 */
	private Hashtable teamNames;

	private String matchDir;

	/**
	 * Holds the latest MatchInfo; package access lets MenuBuilder read its state.
	 */
	MatchInfo matchData;

	/**
	 * True until a timer is scheduled; the refresh command, or a tick that cancels the timer, sets it
	 * again to allow one new timer.
	 */
	private boolean timerPending = true;

	/** The state the screen was built for: the score block exists only when it is not preview. */
	private String screenState;
	
	private Label headerTitle;

	private Label secondaryLabel;

	private TextUtil battingTeamImage;
	private TextUtil bowlingTeamImage;

	private ListItem commentaryTitle;

	private TextLabel previousOversLine;

	/**
	 * Dismissed by the share cancel link in onCommand.
	 */
	Menu shareMenu;

	/**
	 * Collects each MatchInfo given to setMatchInfo and is emptied before every new fetch.
	 */
	private Vector matchInfoList = new Vector();

	/**
	 * Replaced by MenuBuilder each time the menu opens; onCommand dismisses it after a menu button
	 * is chosen.
	 */
	Menu menuScreen;

	/**
	 * Read on each RefreshTask tick: true fetches again, false cancels the timer. Back, Menu and
	 * Share clear it; Exit, Refresh and the share cancel link set it.
	 */
	boolean autoRefresh = true;

	private String clickUrl;

	private Banner adBanner = new Banner();

	/**
	 * The menu buttons are recreated by MenuBuilder for each menu, and onCommand matches event
	 * sources against them.
	 */
	ButtonBar scorecardCommand;

	ButtonBar homeCommand;

	ButtonBar newsCommand;

	ButtonBar scheduleCommand;

	ButtonBar shareCommand;

	ButtonBar exitCommand;

	ButtonBar refreshCommand;

	

	/**
	 * The share links are matched in onCommand, which hands their URLs to the platform.
	 */
	ButtonItem facebookLink;

	ButtonItem twitterLink;

	ButtonItem cancelLink;

	private ListItem battingTeamFlag = new ListItem(" ");

	private Vector quickBattingList;

	private Vector quickBowlingList;

	private Vector commentaryList;

	/**
	 * Six separator lines, recreated with each menu; index 5 follows Refresh and index 0 follows
	 * Scorecard.
	 */
	ListItem[] menuSeparators = new ListItem[6];

	private PlainField[] quickBatterName;

	private PlainField[] quickBatterRuns;

	private PlainField[] quickBatterBalls;

	private PlainField[] quickBatterFours;

	private PlainField[] quickBatterSixes;

	private PlainField[] bowlerName;

	private PlainField[] bowlerOvers;

	private PlainField[] bowlerMaidens;

	private PlainField[] bowlerRuns;

	private PlainField[] bowlerWickets;

	private Label[] commentaryLines;

	private Panel topPanel;

	private Panel lowerPanel;

	private Panel battingPanel;

	private Panel battingStatsPanel;

	private Panel bowlingPanel;

	private Panel bowlingStatsPanel;

	private Panel battingTeamPanel;

	private Panel bowlingTeamPanel;

	private InfoLabel battingHeader;

	private InfoLabel bowlingHeader;

	private InfoLabel battingRunsHeader;
	
	private InfoLabel ballsHeader;
	
	private InfoLabel foursHeader;
	
	private InfoLabel sixesHeader;

	private InfoLabel oversHeader;
	
	private InfoLabel maidensHeader;
	
	private InfoLabel wicketsHeader;
	
	private InfoLabel bowlingRunsHeader;
	
	private PlainField battingTeamName;

	private PlainField battingTeamScore;

	private PlainField battingTeamOvers;

	private PlainField runRateLabel;

	private ListItem bowlingTeamFlag = new ListItem(" ");

	private PlainField bowlingTeamName;

	private PlainField bowlingTeamScore;

	private PlainField bowlingTeamOvers;

	private Label lastWicketLine;

	/**
	 * Holds two SpacerPanels and is added after mainPanel.
	 */
	private Panel spacer = new Panel(new Layout(1));

	/**
	 * Holds the score block, the commentary title and the rows, in the order the constructor adds
	 * them.
	 */
	private Panel mainPanel = new Panel(new Layout(2));

	private TextLabel partnershipLine;
}
