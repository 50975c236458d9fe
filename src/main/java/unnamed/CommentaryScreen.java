package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.util.Hashtable;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

/**
 * Match screen: a score block (hidden in preview state) above up to 47 commentary rows, refreshed
 * on a timer while the match is live.
 */
public  final class CommentaryScreen extends Screen implements CommandListener, MatchDetailCallback, AdCallback {

	private CricBuzz midlet;
	
	public CommentaryScreen(CricBuzz cricbuzz, Screen s, String matchName, String url, String state) {
		new Panel(new Layout(1));
		new Panel(new Layout(2));
		new Panel(new Layout(2));
		headerTitle = new Label(" ");
		secondaryLabel = new Label(" ");
		// Fixed at 47 rows; updateCommentary fills one row per commentary entry, so entries past
		// the 47th are not shown.
		commentaryLines = new Label[47];
		batsmanName = new PlainField(" ");
		partnerName = new PlainField(" ");
		matchSubtitle = new PlainField(" ");
		oversLabel = new PlainField(" ");
		runRateLabel = new PlainField(" ");
		lastWicketLabel = new PlainField(" ");
		partnershipLabel = new PlainField(" ");
		// The batting and bowling arrays hold two rows each; the quick score lists must never hold
		// more than two entries, or refreshScreen indexes past them.
		quickBatterName = new PlainField[2];
		quickBatterBalls = new PlainField[2];
		quickBatterFours = new PlainField[2];
		quickBatterSixes = new PlainField[2];
		quickBatterStrikeRate = new PlainField[2];
		bowlerName = new PlainField[2];
		bowlerEconomy = new PlainField[2];
		bowlerMaidens = new PlainField[2];
		bowlerRuns = new PlainField[2];
		bowlerWickets = new PlainField[2];
		bowlingHeader = new InfoLabel("Bowling");
		oversHeader = new InfoLabel("O");
		maidensHeader = new InfoLabel("M");
		wicketsHeader = new InfoLabel("W");
		new InfoLabel("Eco");
		runsHeader = new InfoLabel("R");
		battingHeader = new InfoLabel("Batting");
		battingRunsHeader = new InfoLabel("R");
		ballsHeader = new InfoLabel("B");
		foursHeader = new InfoLabel("4s");
		sixesHeader = new InfoLabel("6s");
		new InfoLabel("SR");
		topPanel = new Panel(new BorderLayout());
		lowerPanel = new Panel(new BorderLayout());
		battingPanel = new Panel(new BorderLayout());
		boundaryPanel = new Panel(new Layout(1));
		bowlingPanel = new Panel(new BorderLayout());
		bowlingStatsPanel = new Panel(new Layout(1));
		batsmanPanel = new Panel(new Layout(1));
		batsmanStatsPanel = new Panel(new Layout(1));
		summaryLine = new TextLabel(" ");
		partnershipLine = new TextLabel(" ");
		lastWicketLine = new Label(" ");
		new CaptionLabel("Commentry");
		quickBattingList = new Vector();
		quickBowlingList = new Vector();
		commentaryList = new Vector();
		matchPath = url;
		matchDir = matchName;
		midlet = cricbuzz;
		System.out.println("STATE___________________----" + state);
		AlertUtil.c("Commentary");
		a(new Layout(2));
		Ticker tk = new Ticker(this, "");
		tk.a();
		menuLink = new Command("Menu");
		e(menuLink);
		aA().b(0xffffff);
		aA().a(new Border(0x505050, 0x060606, false));
		backLink = new Command("Back");
		e(backLink);
		a((CommandListener) this);
		clickLink.a((CommandListener) this);
		Logger.a(matchDir);
		new Command("3nd Innings");
		new Command("4st Innings");
		new Command("2nd Innings");
		new Command("1st Innings");
		new Command("Commentary");
		new Command("Match Info");
		Logger.a("-----------------------111111111111");
		commentaryTitle = new InfoLabel("Commentary");
		commentaryTitle.p()
		.a(new Border(0xf5f5f5, 0xd1d1d1, false));
		summaryLine.m(1);
		partnershipLine.m(1);
		
		
		topPanel.f(CricBuzz.a);
		topPanel.g(30);
		Logger.a("-----------------------22222222222");
		if(CricBuzz.a>240)
		{
			batsmanName.p().a(Colors.a(0,1,0));
			matchSubtitle.p().a(Colors.a(0,1,0));
			partnerName.p().a(Colors.a(0,1,0));
			lastWicketLabel.p().a(Colors.a(0,1,0));
		}
		batsmanName.p().b(0x000166ff);
		matchSubtitle.p().b(0x000166ff);
		lastWicketLabel.p().b(0x00000000);
		
	
		lowerPanel.f(CricBuzz.a);
		lowerPanel.g(30);
		logoFlag.p().c(0x00000000);
		rightLogo.p().c(0x00000000);
		styleLabel(headerTitle);
		styleLabel(secondaryLabel);
		styleLabel(lastWicketLine);
		lastWicketLine.p().a(0x00f9f9f9);
		Logger.a("-----------------------33333333333");
		
		battingPanel.f(CricBuzz.a);
		battingPanel.g(30);
		battingPanel.p().a(new Border(0xcccccc, 0xcccccc, false));
		
		bowlingPanel.f(CricBuzz.a);
		bowlingPanel.g(30);
		bowlingPanel.p().a(new Border(0xcccccc, 0xcccccc, false));

		Logger.a("-----------------------4444444444");
		// Above 240 the name columns take CricBuzz.a/2-5, otherwise CricBuzz.a/2-35: 320 gives
		// 155, 240 gives 85.
		if(CricBuzz.a>240)
		{
		battingHeader.f(CricBuzz.a/2-5);
		bowlingHeader.f(CricBuzz.a/2-5);
		}
		else
		{
			battingHeader.f(CricBuzz.a/2-35);
			bowlingHeader.f(CricBuzz.a/2-35);
		}
		Logger.a("-----------------------555555555");
		
		spacer.d(new SpacerPanel(""));
		spacer.d(new SpacerPanel(""));
		try {
			MatchDetailLoader deta = new MatchDetailLoader();
			deta.setup(this, midlet);
			deta.startFetch(Config.c + matchDir + "commentary.json");
		} catch (Exception e) {
			Logger.a("Error in QuickScoreCommentry:" + e);
		}
		try {
			AdLoader deta = new AdLoader();
			deta.setup(this, midlet);
			System.out.println("---commentry---ad---"+Config.t);
			deta.startFetch(Config.t);
		} catch (Exception e) {
			System.out.println("splash error"+e);
		}
		AlertUtil.a();
		Logger.a("----------------------6666666");
		d(clickLink);
		// In preview state the score block is never added and the quick score arrays stay null;
		// refreshScreen skips its score section for the same state.
		if(!state.equals("preview"))
		{
		mainPanel.d(headerTitle);
		mainPanel.d(topPanel);
		battingPanel.a("Center", boundaryPanel);
		battingPanel.a("West", battingHeader);
		boundaryPanel.d(battingRunsHeader);
		boundaryPanel.d(ballsHeader);
		boundaryPanel.d(foursHeader);
		boundaryPanel.d(sixesHeader);
		mainPanel.d(battingPanel);
		// Below the 240 threshold some columns get extra width to stay readable: at 240, runs is
		// 240/8+10 = 40 and balls 240/8+5 = 35, while at 320 every column is 40.
		if(CricBuzz.a>240)
		{
			battingRunsHeader.f(CricBuzz.a/8);
			ballsHeader.f(CricBuzz.a/8);
			foursHeader.f(CricBuzz.a/8);
			sixesHeader.f(CricBuzz.a/8);
		}
		else
		{
			battingRunsHeader.f(CricBuzz.a/8+10);
			ballsHeader.f(CricBuzz.a/8+5);
			foursHeader.f(CricBuzz.a/8);
			sixesHeader.f(CricBuzz.a/8);
		}
		
		bowlingPanel.a("West", bowlingHeader);
		bowlingStatsPanel.d(oversHeader);
		bowlingStatsPanel.d(maidensHeader);
		bowlingStatsPanel.d(runsHeader);
		bowlingStatsPanel.d(wicketsHeader);
		Logger.a("----------------------7777777777");
		if(CricBuzz.a>240)
		{
			wicketsHeader.f(CricBuzz.a/8);
			runsHeader.f(CricBuzz.a/8);
			oversHeader.f(CricBuzz.a/8);
			maidensHeader.f(CricBuzz.a/8);
		}
		else
		{
			wicketsHeader.f(CricBuzz.a/8);
			runsHeader.f(CricBuzz.a/8+5);
			oversHeader.f(CricBuzz.a/8+10);
			maidensHeader.f(CricBuzz.a/8);
		}
		bowlingPanel.a("Center", bowlingStatsPanel);
	
		topPanel.a("West", logoFlag);
		batsmanPanel.d(batsmanName);
		batsmanPanel.d(matchSubtitle);
		batsmanPanel.d(oversLabel);
		topPanel.a("Center", batsmanPanel);
		topPanel.a("East", runRateLabel);
		Logger.a("----------------------88888888888");
		lowerPanel.a("West", rightLogo);
		batsmanStatsPanel.d(partnerName);
		batsmanStatsPanel.d(lastWicketLabel);
		batsmanStatsPanel.d(partnershipLabel);
		
		lowerPanel.a("Center", batsmanStatsPanel);
		
		Logger.a("-----------------------111111111111");
		
		// Two batting rows are built whatever the data; rows with no entry stay blank.
		for (int i = 0; i < 2; i++) {
			Logger.a("--------"+i+"---------------for11111111");
			Panel one = new Panel(new BorderLayout());
			Panel two = new Panel(new Layout(1));
			Logger.a("-----------------------for22222222");
			quickBatterName[i] = new PlainField("");
			quickBatterBalls[i] = new PlainField("");
			quickBatterFours[i] = new PlainField("");
			quickBatterSixes[i] = new PlainField("");
			quickBatterStrikeRate[i] = new PlainField("");
			Logger.a("-----------------------for3333333333");
			one.a("West", quickBatterName[i]);
			Logger.a("-----------------------for4444444");
			two.d(quickBatterBalls[i]);
			two.d(quickBatterFours[i]);
			two.d(quickBatterSixes[i]);
			two.d(quickBatterStrikeRate[i]);
			Logger.a("-----------------------for4444444");
			one.a("Center", two);
			mainPanel.d(one);
		}
	
		Logger.a("-----------------------222222222222");
		mainPanel.d(lowerPanel);
		mainPanel.d(bowlingPanel);

		for (int ii = 0; ii < 2; ii++) {
			Panel one = new Panel(new BorderLayout());
			Panel two = new Panel(new Layout(1));
			bowlerName[ii] = new PlainField("");
			bowlerEconomy[ii] = new PlainField("");
			bowlerMaidens[ii] = new PlainField("");
			bowlerRuns[ii] = new PlainField("");
			bowlerWickets[ii] = new PlainField("");

			one.a("West", bowlerName[ii]);
			two.d(bowlerEconomy[ii]);
			two.d(bowlerMaidens[ii]);
			two.d(bowlerRuns[ii]);
			two.d(bowlerWickets[ii]);


			one.a("Center", two);
			mainPanel.d(one);
		}
		Logger.a("-----------------------fi");
		mainPanel.d(summaryLine);
		mainPanel.d(partnershipLine);
		mainPanel.d(lastWicketLine);
		}
		Logger.a("-----------------------fi111111");
		commentaryTitle.p().a(Colors.a(0, 0, 0));
		mainPanel.d(commentaryTitle);
		// Layout runs once before the commentary rows are added and again after the panels are
		// attached to the screen.
		relayout();
		// Rows alternate background: even rows get c(0), odd rows get 0xe1e1e1.
		for (int i = 0; i < commentaryLines.length; i++) {
			commentaryLines[i] = new Label(" ");
			if (i % 2 == 0) {
				commentaryLines[i].p().c(0);
			} else {
				commentaryLines[i].p().a(0x00e1e1e1);
			}
			commentaryLines[i].p().b(0);
			commentaryLines[i].k(false);
			commentaryLines[i].b(false);
			commentaryLines[i].p().a(ColorScheme.b());
			commentaryLines[i].p().a(Colors.a(0, 0, 0));
			mainPanel.d(commentaryLines[i]);
		}
		d(mainPanel);
		d(spacer);
		relayout();

	}

	/**
	 * Shared styling for the header, secondary and last-wicket labels.
	 */
	private static void styleLabel(Label l) {
		l.k(false);
		l.b(false);
		l.p().a(
				Colors.a(0, 1, 8));
		l.p().a(ColorScheme.b());
		l.n(1);
		l.p().b(0);
	}

	/**
	 * Must run before refreshScreen, the menu or the refresh command, since all of them read
	 * matchData; playerNames maps the id fields of matchData to display names.
	 */
	public final void setMatchData(MatchInfo md, Hashtable h) {
		playerNames = h;
		matchData = md;
		matchListeners.addElement(matchData);
	}
	private String matchPath;
	/**
	 * Redraws everything from matchData and the three lists; callers fill the lists first.
	 */
	public final void refreshScreen() {
		d(
				new StringBuffer()
				.append(matchData.m)
				.append(", ")
				.append(matchData.k)
				.append(", ")
				.append(matchData.q).toString());
		// The timer is created only once per refresh cycle: timerPending is cleared here and set
		// again only by the refresh command. First tick after 30 s, then every 60 s.
		if (timerPending && ((matchData.n.equals("inprogress") | matchData.n.equals("innings break")) || matchData.n.equals("lunch"))) {
			Logger.a("MATCHSTATE------111111--timer------->>>>>>"+matchData.n);
					if(!autoRefresh)
					{
						autoRefresh = true;
					}
						refreshTimer = new Timer();
						refreshTimer.schedule(new RefreshTask(this), 30000, 60000);
						timerPending = false;
		}
		// Everything in this block writes to fields that exist only when the constructor's state
		// was not preview.
		if (!matchData.n.equals("preview")) {

			if(matchData.n.equals("preview"))
			{
			topImage = TextUtil.b(Config.g +matchData.v+"_50.png").a(30,30);
			}
			else
			{
				topImage = TextUtil.b(Config.g +matchData.z+"_50.png").a(30,30);
			}
			logoFlag.a(topImage);
			// The header prefers t and falls back to s; when s is empty too, the header loses its
			// background and is taken off the panel.
			if(matchData.t.trim().length()>0)
			{
				headerTitle.d(matchData.t.trim());
				headerTitle.p()
				.a(new Border(0xf5f5f5, 0xd1d1d1, false));
			}
			else
			{
				headerTitle.d(matchData.s.trim());
				if(!matchData.s.equals(""))
				{
				headerTitle.p()
				.a(new Border(0xf5f5f5, 0xd1d1d1, false));
				}
				else
				{
					headerTitle
					.p().c(0x00000000);
					mainPanel.e(headerTitle);
				}
			}
			if(matchData.n.equals("preview"))
			{
				batsmanName.d((String)playerNames.get(matchData.v));
			}
			else
			{
			batsmanName.d((String)playerNames.get(matchData.z));
			}
			if(matchData.l.equals("TEST"))
			{
				// For TEST matches, an A longer than 6 characters is split on " & " and element 1
				// is shown; shorter values are shown whole.
				if(matchData.A.length()>6)
				{
					String teamNum[];
					teamNum = AlertUtil.a(matchData.A, " & ");
					matchSubtitle.d(teamNum[1]);
				}
				else
				{
					matchSubtitle.d(matchData.A);
				}
			}
			else
			{
			matchSubtitle.d(matchData.A);
			}
			if(CricBuzz.a>240)
			{	
			oversLabel.d(
					new StringBuffer()
					.append("(").append(matchData.D)
					.append(")").toString());
			}
			else
			{
				oversLabel.d(
						new StringBuffer()
						.append("(").append(matchData.D)
						.append(")").toString());
			}
			// An empty F clears the run rate instead of showing a bare "RR:".
			if(!matchData.F.equals(""))
			runRateLabel.d( new StringBuffer().append("RR:")
					.append(matchData.F).toString());
			else {
				runRateLabel.d("");
			}
			if(matchData.n.equals("preview"))
			{
				bottomImage = TextUtil.b(Config.g + matchData.x+"_50.png").a(30, 30);
				}
			else{	
			bottomImage = TextUtil.b(Config.g + matchData.B+"_50.png").a(30,30);
			}
			rightLogo.a(bottomImage);

			if(matchData.n.equals("preview"))
			{
				partnerName.d((String)playerNames.get(matchData.x));
			}
			else
			{
				partnerName.d((String)playerNames.get(matchData.B));
			}
			lastWicketLabel.d(matchData.C);
			// When E is "0" the partnership label keeps whatever it showed before.
			if(!matchData.E.equals("0"))
			{
				partnershipLabel.d(
						new StringBuffer()
						.append("(").append(matchData.E)
						.append(")").toString());
			}
			System.out.println("--------quickBattingScore.size()------->>>>>"+quickBattingList.size());
			// Writes one row per entry, so quickBattingList.size() must not exceed 2.
			for (int i = 0; i < quickBattingList.size(); i++) {
				quickBatterName[i].d((( ScoreLine) quickBattingList.elementAt(i)).a);
				quickBatterBalls[i].d(((ScoreLine) quickBattingList.elementAt(i)).b);
				quickBatterFours[i].d(((ScoreLine) quickBattingList.elementAt(i)).c);
				quickBatterSixes[i].d(((ScoreLine) quickBattingList.elementAt(i)).d);
				quickBatterStrikeRate[i].d(((ScoreLine) quickBattingList.elementAt(i)).e);
				if(CricBuzz.a>240)
				{
					quickBatterName[i].f(CricBuzz.a/2-5);
					quickBatterBalls[i].f(CricBuzz.a/8);
					quickBatterFours[i].f(CricBuzz.a/8);
					quickBatterSixes[i].f(CricBuzz.a/8);
					quickBatterStrikeRate[i].f(CricBuzz.a/8);
				}
				else
				{
					quickBatterName[i].f(CricBuzz.a/2-35);
					quickBatterBalls[i].f(CricBuzz.a/8+10);
					quickBatterFours[i].f(CricBuzz.a/8+10);
					quickBatterSixes[i].f(CricBuzz.a/8);
					quickBatterStrikeRate[i].f(CricBuzz.a/8);
				}
				
			}
			
			// Same two-row limit applies to quickBowlingList.
			for (int ii = 0; ii < quickBowlingList.size(); ii++) {
				bowlerName[ii].d(((ScoreLine) quickBowlingList.elementAt(ii)).f);
				bowlerMaidens[ii].d(((ScoreLine) quickBowlingList.elementAt(ii)).j);
				bowlerRuns[ii].d(((ScoreLine) quickBowlingList.elementAt(ii)).g);
				bowlerWickets[ii].d(((ScoreLine) quickBowlingList.elementAt(ii)).h);
				bowlerEconomy[ii].d(((ScoreLine) quickBowlingList.elementAt(ii)).i);
				if(CricBuzz.a>240)
				{
					bowlerName[ii].f(CricBuzz.a/2-5);
					bowlerMaidens[ii].f(CricBuzz.a/8);
					bowlerWickets[ii].f(CricBuzz.a/8);
					bowlerRuns[ii].f(CricBuzz.a/8);
					bowlerEconomy[ii].f(CricBuzz.a/8);
				}
				else
				{
					bowlerName[ii].f(CricBuzz.a/2-35);
					bowlerMaidens[ii].f(CricBuzz.a/8);
					bowlerWickets[ii].f(CricBuzz.a/8);
					bowlerRuns[ii].f(CricBuzz.a/8+10);
					bowlerEconomy[ii].f(CricBuzz.a/8+10);
				}
				
			}
			
			summaryLine.d(matchData.H);
			partnershipLine.d("P/S : "+matchData.G);
			lastWicketLine.d("Last Wkt :"+matchData.I);
			
		}
		// A failure while filling commentary is logged so the menu close below still runs.
		try {
			updateCommentary();
		} catch (Exception e) {
			System.out.println("commentry error:==="+e);
		}
		AlertUtil.a.ax();
	}

	/**
	 * Called by RefreshTask with the current autoRefresh flag: true refetches the match, false
	 * cancels the timer.
	 */
	public final void setAutoRefresh(boolean b) {
		System.out.println("autorefresh---------commentry------------>"+b);
		if(b)
		{
			try {
				System.out.println("autorefresh---------removeComponent------------>"+b);
				// Lists are replaced before the refetch so the add callbacks start from empty;
				// otherwise entries would pile up past the two rows and 47 lines.
				matchListeners = new Vector();
				quickBattingList = new Vector();
				quickBowlingList = new Vector();
				commentaryList = new Vector();
				MatchDetailLoader deta = new MatchDetailLoader();
				deta.setup(this, midlet);
				deta.startFetch(Config.c + matchDir + "commentary.json");
				AlertUtil.a();
			} catch (Exception e) {
				System.out.println("commentary splash error" + e);
					((MIDlet)midlet).notifyDestroyed();
			}
		}
		else
		{
			System.out.println("timer------commentry-------cancel-------->"+b);
			// Requires refreshTimer to have been created, which only happens for live match states
			// in refreshScreen.
			refreshTimer.cancel();
		}
	}

	public final void refreshLayout() {
		relayout();
	}

	public final void addBattingItem(ScoreLine bs) {
		Logger.a("itemParsedBatting........");
		try {
			quickBattingList.addElement(bs);//---- adds batting score
		} catch (Exception e) {
			Logger.a(new StringBuffer().append(e).toString());
		}
	}

	public final void addBowlingItem(ScoreLine bds) {
		quickBowlingList.addElement(bds);//---- adds bowling score
	}

	/**
	 * Entry order sets the display order: element r goes to commentaryLines[r].
	 */
	public final void addCommentaryItem(ScoreLine ci) {
		try {
			commentaryList.addElement(ci);
		} catch (Exception e) {
			Logger.a(new StringBuffer().append(e).toString());
		}
	}

	
	private Command menuLink;

	private Command backLink;

	private Timer refreshTimer;

	/**
	 * The first checks are not chained with the later ones, so each event is tested against every
	 * command; the menu buttons are null until the menu has been built once, and those tests fail
	 * until then.
	 */
	public final void handleCommand(CommandEvent e) {
		if (e.a().equals(backLink)) {
			// Clearing autoRefresh makes the next timer tick cancel the timer instead of
			// refetching.
			autoRefresh = false;
			new HomeScreen(midlet);
		}
		if (e.a().equals(menuLink)) {
			autoRefresh = false;
				new MenuBuilder(this, this).start();
				relayout();
		}
		if (e.a().equals(scorecardCommand)) {
			menuScreen.ax();
			new ScoreCardScreen(midlet, this, matchDir, matchPath);
		} 
		else if (e.a().equals(homeCommand)) {
			menuScreen.ax();
			new HomeScreen(midlet);
		}
		else if (e.a().equals(newsCommand)) {
			menuScreen.ax();

			new NewsListScreen(midlet, this);
		}
		else if (e.a().equals(scheduleCommand)) {
			menuScreen.ax();
			new ScheduleScreen(midlet, this);

		}
		else if (e.a().equals(shareCommand)) {
			autoRefresh = false;
			menuScreen.ax();
			ShareDialogThread2 sh;
			sh = new ShareDialogThread2(this, this);

			sh.start();
		}
		else if (e.a().equals(exitCommand)) {
			autoRefresh = true;
			menuScreen.ax();
			
		} 
		else if (e.a().equals(refreshCommand))
		{
			menuScreen.ax();
			// Cancels only in the states where refreshScreen creates a timer; it then recreates
			// one because timerPending is set again.
			if ((matchData.n.equals("inprogress") | matchData.n.equals("innings break")) || matchData.n.equals("lunch")) {
				refreshTimer.cancel();
				}
			timerPending = true;
			autoRefresh = true;
			setAutoRefresh(true);
		}
		if (e.a().equals(facebookLink)) {
			String url;
			try {
			url = "http://m.facebook.com/sharer.php?u=http://www.scores-app.example&t="+CricBuzz.a("Get live cricket scores here");
			((MIDlet)midlet).platformRequest(url);
		} catch (ConnectionNotFoundException e1) {
			System.out.println("news details(action listner facebook):"+e1.getMessage());
		}
			
	}
		else if(e.a().equals(twitterLink)){
		
			try {
				String url = "http://www.twitter.com/home?status=http://www.scores-app.example/";
				((MIDlet)midlet).platformRequest(url);
			} catch (ConnectionNotFoundException e1) {
				System.out.println("news details(action listner twitter):"+e1.getMessage());
			}
			}
		else if (e.a().equals(secondaryLink)) {
			autoRefresh = true;
			modeMenu.ax();
			
		}
		if (e.a().equals(clickLink)) {
			try {
				// Null or empty URL means no banner target, so the click is ignored.
				if (clickUrl == null || clickUrl.equals("")) {
					return;
				}
				try {
					System.out.println("clickUrl-"+clickUrl);
					if (clickUrl.substring(0, 4).equals("http"))
						((MIDlet)midlet).platformRequest(clickUrl);
					else {
						((MIDlet)midlet).platformRequest("http://" + clickUrl);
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
	 * Row text is "k l" when k is present, else l alone; rows beyond the list size keep their
	 * previous text.
	 */
	private void updateCommentary() {
		Logger.a(new StringBuffer()
		.append(" cmmntry size = ").append(commentaryList.size())
		.toString());
		try {
			int r = 0;
			while (r < commentaryList.size()) {
				ScoreLine ci = (ScoreLine) commentaryList.elementAt(r);
				if (!ci.k.equals("")) {
					commentaryLines[r].d(new StringBuffer()
					.append(ci.k)
					.append(" ").append(ci.l).toString());
				} else {
					commentaryLines[r].d(ci.l);
				}
				r++;
			}
		} catch (Exception e) {
			System.out.println("::::"+e);
		}
		relayout();
	}

	public final void setClickLink(String img, String url) {
		int screenWidth = CricBuzz.a;
		
		clickLink.a(TextUtil.c(img));
		clickLink.m(4);
		this.clickUrl = url;
	}

	
	private Hashtable playerNames;

	private String matchDir;

	MatchInfo matchData;

	/**
	 * True until a timer is scheduled; the refresh command sets it again to allow one new timer.
	 */
	private boolean timerPending = true;
	
	private Label headerTitle;

	private Label secondaryLabel;

	private TextUtil topImage;
	private TextUtil bottomImage;

	private ListItem commentaryTitle;

	private TextLabel summaryLine;

	Menu modeMenu;

	private Vector matchListeners = new Vector();

	Menu menuScreen;

	/**
	 * Read by RefreshTask on each tick to choose between refetching and stopping.
	 */
	boolean autoRefresh = true;

	private String clickUrl;

	private Banner clickLink = new Banner();

	ButtonBar scorecardCommand;

	ButtonBar homeCommand;

	ButtonBar newsCommand;

	ButtonBar scheduleCommand;

	ButtonBar shareCommand;

	ButtonBar exitCommand;

	ButtonBar refreshCommand;

	

	ButtonItem facebookLink;

	ButtonItem twitterLink;

	ButtonItem secondaryLink;

	private ListItem logoFlag = new ListItem(" ");

	private Vector quickBattingList;

	private Vector quickBowlingList;

	private Vector commentaryList;

	ListItem[] dialogLines = new ListItem[6];

	private PlainField[] quickBatterName;

	private PlainField[] quickBatterBalls;

	private PlainField[] quickBatterFours;

	private PlainField[] quickBatterSixes;

	private PlainField[] quickBatterStrikeRate;

	private PlainField[] bowlerName;

	private PlainField[] bowlerEconomy;

	private PlainField[] bowlerMaidens;

	private PlainField[] bowlerRuns;

	private PlainField[] bowlerWickets;

	private Label[] commentaryLines;

	private Panel topPanel;

	private Panel lowerPanel;

	private Panel battingPanel;

	private Panel boundaryPanel;

	private Panel bowlingPanel;

	private Panel bowlingStatsPanel;

	private Panel batsmanPanel;

	private Panel batsmanStatsPanel;

	private InfoLabel battingHeader;

	private InfoLabel bowlingHeader;

	private InfoLabel battingRunsHeader;
	
	private InfoLabel ballsHeader;
	
	private InfoLabel foursHeader;
	
	private InfoLabel sixesHeader;

	private InfoLabel oversHeader;
	
	private InfoLabel maidensHeader;
	
	private InfoLabel wicketsHeader;
	
	private InfoLabel runsHeader;
	
	private PlainField batsmanName;

	private PlainField matchSubtitle;

	private PlainField oversLabel;

	private PlainField runRateLabel;

	private ListItem rightLogo = new ListItem(" ");

	private PlainField partnerName;

	private PlainField lastWicketLabel;

	private PlainField partnershipLabel;

	private Label lastWicketLine;

	private Panel spacer = new Panel(new Layout(1));

	private Panel mainPanel = new Panel(new Layout(2));

	private TextLabel partnershipLine;
}
