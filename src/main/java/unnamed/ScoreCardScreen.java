/*
 * Shows the scorecard of one cricket match: the header with the result line, both teams' scores
 * and up to four innings tabs, and a body with batting, extras, bowling, fall of wickets and
 * powerplays for the selected innings. The constructor builds the fixed header and starts a
 * scorecard fetch and an ad fetch. The add methods collect one vector per innings, in parallel
 * lists indexed by innings number minus one. updateMatch then fills the header and calls
 * showInnings, which rebuilds only contentLayout from those lists. onCommand handles tabs, list
 * taps, menu, share and ad clicks, and onFetchComplete starts a repeating refresh Timer for live
 * matches, guarded by autoRefreshPending.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.util.Hashtable;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;

public final class ScoreCardScreen extends Screen implements CommandListener, ScorecardCallback, UpdateListener {

	/**
	 * Passed to both loaders and to every screen this one opens, and used for platformRequest and
	 * notifyDestroyed.
	 */
	private CricBuzz midlet;
	/**
	 * Appended to Config.matchDataUrl just before "scorecard.json" with no separator added, so it
	 * must supply any slash the URL needs.
	 */
	private String matchDir;
	/**
	 * Read only when Back is pressed, where its runtime type decides which screen is opened.
	 */
	private Screen previousScreen;
	/**
	 * Holds inningsList element 1 whenever updateMatch sees two or more innings.
	 */
	private InningsInfo secondInnings;
	/**
	 * Replaced wholesale by updateMatch; the team score rows read it by innings order.
	 */
	private Vector inningsList = new Vector();
	/**
	 * One Vector of batting rows per innings, in arrival order, so index 0 is the first innings
	 * and showInnings reads index tab - 1.
	 */
	private Vector battingInnings = new Vector();
	private Vector bowlingInnings = new Vector();
	/**
	 * Unlike the batting and bowling lists, this one and powerplayInnings may hold null gaps or be
	 * shorter than the number of innings.
	 */
	private Vector fallOfWicketsInnings = new Vector();
	private Vector powerplayInnings = new Vector();
	private String matchTitle;

	/**
	 * Null until the first updateMatch; onCommand and onFetchComplete read matchInfo.state, so
	 * they rely on updateMatch having run.
	 */
	InningsInfo matchInfo;
	/**
	 * Points at the batting vector currently shown, so a tapped row's index maps straight to its
	 * InningsInfo.
	 */
	Vector battingList;
	/**
	 * Maps player ids to display names; passed to both list renderers and read directly for
	 * fall-of-wickets rows.
	 */
	private Hashtable playerNames;
	/**
	 * 1-based tab number, starting at the first innings; kept across refetches so updateMatch
	 * reopens the same innings.
	 */
	private int selectedTab = 1;
	/**
	 * One summary per innings, in arrival order; showInnings takes the entry at the tab's index
	 * for extras, total and run rate.
	 */
	private Vector inningsSummaries = new Vector();
	private InningsInfo latestInnings;
	/**
	 * The four tab buttons are always created; updateMatch removes those beyond the innings count
	 * from tabRow.
	 */
	private NavButton innings1Button;
	private NavButton innings2Button;
	private NavButton innings3Button;
	private NavButton innings4Button;

	private Panel team1Row = new Panel(new Layout(1));
	private Panel team2Row = new Panel(new Layout(1));
	private Panel tabRow = new Panel(new Layout(1));
	private Panel extrasBlock = new Panel(new PanelLayout());
	private Panel totalsBlock = new Panel(new PanelLayout());
	private Label resultLabel = new Label(" ");

	/**
	 * The only container cleared and refilled on each tab change or refetch; everything above it
	 * stays in place.
	 */
	private Panel contentLayout = new Panel(new Layout(2));
	private Panel spacerPanel = new Panel(new Layout(1));

	private ListItem team1Image = new ListItem(" ");
	private ListItem team2Image = new ListItem(" ");
	private PlainField team1NameField = new PlainField(" ");
	private PlainField team2NameField = new PlainField(" ");
	private PlainField team1Score = new PlainField(" ");
	private PlainField team1Overs = new PlainField(" ");
	private PlainField team2Score = new PlainField(" ");
	private PlainField team2Overs = new PlainField(" ");

	private InfoLabel battingTitle = new InfoLabel("Batting");
	private InfoLabel runsLabel = new InfoLabel("R");
	private InfoLabel ballsLabel = new InfoLabel("B");
	private InfoLabel foursLabel = new InfoLabel("4s");
	private InfoLabel sixesLabel = new InfoLabel("6s");

	private InfoLabel bowlingTitle = new InfoLabel("Bowling");
	private InfoLabel oversLabel = new InfoLabel("O");
	private InfoLabel maidensLabel = new InfoLabel("M");
	private InfoLabel wicketsLabel = new InfoLabel("W");
	private InfoLabel bowlingRunsLabel = new InfoLabel("R");

	private InfoLabel totalText = new InfoLabel("");
	private InfoLabel extrasText = new InfoLabel("");
	private InfoLabel extrasBreakdownText = new InfoLabel("");
	private InfoLabel runRateText = new InfoLabel("");

	/**
	 * Reused across tabs, so showInnings empties it before adding the title and column labels
	 * again.
	 */
	private Panel bowlingLayout = new Panel(new PanelLayout());
	private Panel battingLayout = new Panel(new PanelLayout());
	private Panel battingColumns = new Panel(new Layout(1));

	private Panel bowlingColumns = new Panel(new Layout(1));

	private DataListView battingListView;
	private DataListView bowlingListView;
	private TextUtil team1Icon;
	private TextUtil team2Icon;
	/**
	 * Points at the bowling vector currently shown, for the same row-index lookup as battingList.
	 */
	Vector bowlingList;

	/**
	 * The fall-of-wickets and powerplay widget fields are recreated on every build and end up
	 * holding the last row's widgets.
	 */
	private InfoLabel fowTitle;
	private Panel fowLayout;
	private TextLabel fowScore;
	private TextLabel fowPlayer;
	private TextLabel fowOvers;
	private Panel fowRow;

	private InfoLabel powerplayTitle;
	private Panel powerplayLayout;
	private SizedLabel powerplayItem;
	private String powerplayText = null;

	Menu menu, sharePopup;
	private Command backButton;
	private Command menuButton = new Command("Menu");
	/**
	 * onCommand compares the event source with each of these by equals, so each item needs its own
	 * distinct object.
	 */
	ButtonBar commentaryItem, newsItem,
			scheduleItem, shareItem, exitItem,
			homeItem, refreshItem;
	ButtonItem facebookButton, twitterButton,
			cancelButton;
	ListItem[] menuSeparators = new ListItem[6];
	/**
	 * Static, so it is shared by every instance of this screen. It is cleared when the screen
	 * opens the menu or leaves for another screen. It is set again when the menu or share popup
	 * closes, on Refresh, and when onFetchComplete schedules a timer.
	 */
	public static boolean refreshEnabled = true;
	/**
	 * Guards onFetchComplete so that only one Timer is scheduled. It goes back to true when
	 * Refresh is chosen from the menu or a tick cancels the timer.
	 */
	private boolean autoRefreshPending = true;
	/**
	 * Null until onFetchComplete schedules it; both Refresh on a live match and
	 * setAutoRefresh(false) cancel it, so they need it to exist.
	 */
	private Timer refreshTimer;
	private Banner adBanner = new Banner();
	/**
	 * Set by setAd; an empty or null value makes taps on the banner do nothing.
	 */
	private String adClickUrl;

	/**
	 * Builds the fixed header (ad, result line, two team rows, innings tabs, batting column
	 * titles) and starts both fetches. The scorecard body is filled later, in updateMatch.
	 */
	public ScoreCardScreen(CricBuzz midlet, Screen previousScreen, String matchDir,
			String matchTitle) {
		this.midlet = midlet;
		this.matchDir = matchDir;
		this.matchTitle = matchTitle;
		this.previousScreen = previousScreen;

		// Records the screen name, then starts a Ticker bound to this screen with empty text.
		AlertUtil.setScreenName("ScoreCard");
		new Ticker(this, "").start();

		addCommand(menuButton);
		setListener(this);
		getTitleStyle().setFgColor(16777215);
		getTitleStyle().setBgPainter(new Border(5263440, 394758, false));
		backButton = new Command("Back");
		addCommand(backButton);
		setLayout(new Layout(2));

		// Banner taps come back to onCommand, which opens adClickUrl.
		adBanner.setListener(this);

		// The scorecard fetch starts before the widgets are laid out. A failure here is only
		// logged, so the screen then shows the header with empty fields.
		try {
			ScorecardLoader scorecardLoader = new ScorecardLoader();
			scorecardLoader.setup(this, midlet);
			scorecardLoader.startFetch(Config.matchDataUrl + this.matchDir
					+ "scorecard.json");
		} catch (Exception e) {
			Log.log("Error in ScoreCard:" + e);

		}
		// The ad fetch has its own try block, so a failing ad request does not stop the scorecard
		// request above or the layout below.
		try {
			AdLoader adLoader = new AdLoader();
			adLoader.setup(this, midlet);
			System.out.println("---scorecard---ad---" + Config.scoreCardUrl);
			adLoader.startFetch(Config.scoreCardUrl);
		} catch (Exception error) {
			System.out.println("splash error" + error);

		}
		// Shows the loading alert; updateMatch dismisses it through AlertUtil.dialog once data
		// arrives.
		AlertUtil.show();

		// Tab labels start as a single space; updateMatch sets the team names and innings numbers.
		innings1Button = new NavButton(" ");
		innings2Button = new NavButton(" ");
		innings3Button = new NavButton(" ");
		innings4Button = new NavButton(" ");
		innings1Button.setListener(this);
		innings2Button.setListener(this);
		innings3Button.setListener(this);
		innings4Button.setListener(this);

		Label label = resultLabel;
		label.setFocusable(false);
		label.setTickerEnabled(false);
		label.getStyle().setFont(FontFactory.create(0, 1, 8));
		label.getStyle().setBorder(ColorScheme.empty());
		label.setTextPosition(1);
		label.getStyle().setFgColor(0);
		// The first tab is styled as selected from the start, matching selectedTab's initial value
		// of 1.
		innings1Button.getStyle().setBgColor(11260157);
		innings1Button.getStyle().setFgColor(3045846);
		// The order of these add calls is the vertical order on screen: ad, result line, team 1
		// row, team 2 row, tabs, batting header, content, spacer.
		add(adBanner);
		add(resultLabel);
		team1Row.add(team1Image);
		team1Row.add(team1NameField);
		team1Row.add(team1Score);
		team1Row.add(team1Overs);
		add(team1Row);
		team2Row.add(team2Image);
		team2Row.add(team2NameField);
		team2Row.add(team2Score);
		team2Row.add(team2Overs);
		add(team2Row);
		tabRow.add(innings1Button);
		tabRow.add(innings2Button);
		tabRow.add(innings3Button);
		tabRow.add(innings4Button);
		add(tabRow);

		// Section titles get 150 px on screens wider than 240 px and 90 px otherwise, so a 240 px
		// screen gets the narrow width.
		if (CricBuzz.screenWidth > 240) {
			battingTitle.setWidth(150);
			bowlingTitle.setWidth(150);

		} else {
			battingTitle.setWidth(90);
			bowlingTitle.setWidth(90);

		}

		// Both header strips span the full screen width at a fixed 30 px height.
		battingLayout.setWidth(CricBuzz.screenWidth);
		battingLayout.setHeight(30);
		battingLayout.getStyle().setBgPainter(new Border(13421772, 13421772, false));

		bowlingLayout.setWidth(CricBuzz.screenWidth);
		bowlingLayout.setHeight(30);
		bowlingLayout.getStyle().setBgPainter(new Border(13421772, 13421772, false));

		// Batting columns take 4 × 40 = 160 px from 320 px up; narrower screens use 40 + 35 + 30 +
		// 30 = 135 px.
		if (CricBuzz.screenWidth >= 320) {
			runsLabel.setWidth(40);
			ballsLabel.setWidth(40);
			foursLabel.setWidth(40);
			sixesLabel.setWidth(40);

		} else {
			runsLabel.setWidth(40);
			ballsLabel.setWidth(35);
			foursLabel.setWidth(30);
			sixesLabel.setWidth(30);

		}

		// Bowling columns likewise total 160 px from 320 px up and 30 + 35 + 40 + 30 = 135 px
		// below.
		if (CricBuzz.screenWidth >= 320) {
			wicketsLabel.setWidth(40);
			bowlingRunsLabel.setWidth(40);

			oversLabel.setWidth(40);
			maidensLabel.setWidth(40);

		} else {
			wicketsLabel.setWidth(30);
			bowlingRunsLabel.setWidth(35);

			oversLabel.setWidth(40);
			maidensLabel.setWidth(30);

		}

		// The batting header is built once here, but the bowling header is built in showInnings
		// because it sits inside contentLayout, which is cleared on every rebuild.
		battingLayout.addAt("West", battingTitle);

		battingColumns.add(runsLabel);
		battingColumns.add(ballsLabel);
		battingColumns.add(foursLabel);
		battingColumns.add(sixesLabel);
		battingLayout.addAt("Center", battingColumns);
		add(battingLayout);
		add(contentLayout);
		// Two empty spacer panels go below contentLayout as the last children of the screen.
		spacerPanel.add(new SpacerPanel(""));
		spacerPanel.add(new SpacerPanel(""));
		add(spacerPanel);

	}

	public final void addBattingInnings(Vector battingRows) {
		// Each call appends one innings. The count so far also gives the index at which the
		// fall-of-wickets and powerplay adders store the current innings.
		battingInnings.addElement(battingRows);
	}

	public final void addBowlingInnings(Vector bowlingRows) {
		// Stored purely by arrival order, so showInnings assumes one bowling vector per batting
		// vector at the same index.
		bowlingInnings.addElement(bowlingRows);
	}

	/**
	 * Empty innings are not stored. A stored one goes to its innings' index (its batting list came
	 * first), so an innings without wickets leaves null there or lies past the end.
	 */
	public final void addFallOfWicketsInnings(Vector fallOfWicketRows) {
		Log.log("itemParsedFOWVector........." + fallOfWicketRows.size());
		// Skipping an empty list keeps showInnings from drawing a fall-of-wickets box with only
		// its title.
		if (fallOfWicketRows.size() == 0) {
			Log.log("There is no data");

		} else {

			// Example: the first innings had no wickets and the second has some.
			// battingInnings.size() is 2, setSize(1) gives [null], and addElement puts the rows at
			// index 1. With no batting innings added, setSize(-1) throws.
			fallOfWicketsInnings.setSize(battingInnings.size() - 1);
			fallOfWicketsInnings.addElement(fallOfWicketRows);
		}
		Log.log("itemParsedFOWVector..1111......."
				+ fallOfWicketsInnings.size());
	}

	/**
	 * Same as fall of wickets: empty innings are not stored, and a stored one goes to its innings'
	 * index.
	 */
	public final void addPowerplayInnings(Vector powerplayRows) {
		Log.log("itemParsedPplayVector........."
				+ powerplayRows.size());
		if (powerplayRows.size() == 0) {
			Log.log("There is no data");

		} else {

			// Same indexing as fall of wickets: with three batting innings, setSize(2) pads the
			// earlier slots with nulls, or cuts off anything beyond, and the rows land at index 2.
			powerplayInnings.setSize(battingInnings.size() - 1);
			powerplayInnings.addElement(powerplayRows);
		}
		Log.log("----power--------" + powerplayInnings.size());

	}

	/**
	 * Called once the scorecard is parsed. Closes the loading dialog, hides the tabs of innings
	 * not yet played, and fills the title, result line and team score rows from inningsList.
	 * inningsList is read in innings order: index 0 is the first innings, 1 the second, and so
	 * on.
	 */
	public final void updateMatch(int inningsCount, InningsInfo matchInfo, Hashtable playerNames, String team1Squad[], String team2Squad[],
			Vector inningsList, InningsInfo lastInnings) {
		// Closes the loading alert opened by the constructor or by setAutoRefresh(true).
		AlertUtil.dialog.dismiss();

		this.matchInfo = matchInfo;
		this.playerNames = playerNames;
		this.inningsList = inningsList;

		// hide the tabs of innings that have not been played; those an earlier fetch hid are put
		// back first
		this.tabRow.removeAll();
		this.tabRow.add(this.innings1Button);
		this.tabRow.add(this.innings2Button);
		this.tabRow.add(this.innings3Button);
		this.tabRow.add(this.innings4Button);
		// An inningsCount of 4 or more keeps all four tabs. For example, 2 leaves only the first
		// two innings' tabs.
		if (inningsCount == 0) {
			this.tabRow.remove(this.innings1Button);
			this.tabRow.remove(this.innings2Button);
			this.tabRow.remove(this.innings3Button);
			this.tabRow.remove(this.innings4Button);
		} else if (inningsCount == 1) {
			this.tabRow.remove(this.innings2Button);
			this.tabRow.remove(this.innings3Button);
			this.tabRow.remove(this.innings4Button);
		} else if (inningsCount == 2) {
			this.tabRow.remove(this.innings3Button);
			this.tabRow.remove(this.innings4Button);
		} else if (inningsCount == 3) {
			this.tabRow.remove(this.innings4Button);
		}

		// With an empty list the title, result line and team rows keep their previous values, but
		// showInnings still runs below.
		if (this.inningsList.size() > 0) {
			System.out
					.println("vect_detail.size()>>>>>>>>>>>>"
							+ this.inningsList.size());
			// The title joins matchNumber, matchDesc and venueCity with ", ".
			this.setTitle(new StringBuffer().append(this.matchInfo.matchNumber).append(", ").append(this.matchInfo.matchDesc)
					.append(", ").append(this.matchInfo.venueCity).toString());
			// A non-empty note takes priority over status. When both are empty, the result label
			// is taken off the screen.
			if (this.matchInfo.note.length() > 0) {
				this.resultLabel.setText(this.matchInfo.note.trim());
				this.resultLabel.getStyle().setBgPainter(new Border(16119285, 13750737, false));
			} else {
				this.resultLabel.setText(this.matchInfo.status.trim());

				if (!this.matchInfo.status.equals("")) {
					this.resultLabel.getStyle().setBgPainter(new Border(16119285, 13750737, false));
				} else {
					this.resultLabel.getStyle().setPadding(0);
					this.remove(this.resultLabel);
				}
			}
			InningsInfo firstInnings = (InningsInfo) this.inningsList
					.elementAt(0);

			// All four tabs are labelled from the first innings' team names, alternating team1,
			// team2, team1, team2. A team named "IND" gives "IND 1st" and "IND 2nd" above 240 px,
			// and "IND 1" and "IND 2" at 240 px or less.
			if (CricBuzz.screenWidth > 240) {
				this.innings1Button.setText(new StringBuffer().append(firstInnings.team1Name)
						.append(" ").append("1st").toString());
				this.innings2Button.setText(new StringBuffer().append(firstInnings.team2Name)
						.append(" ").append("1st").toString());
				this.innings3Button.setText(new StringBuffer().append(firstInnings.team1Name)
						.append(" ").append("2nd").toString());
				this.innings4Button.setText(new StringBuffer().append(firstInnings.team2Name)
						.append(" ").append("2nd").toString());

			} else {
				this.innings1Button.setText(new StringBuffer().append(firstInnings.team1Name)
						.append(" ").append("1").toString());
				this.innings2Button.setText(new StringBuffer().append(firstInnings.team2Name)
						.append(" ").append("1").toString());
				this.innings3Button.setText(new StringBuffer().append(firstInnings.team1Name)
						.append(" ").append("2").toString());
				this.innings4Button.setText(new StringBuffer().append(firstInnings.team2Name)
						.append(" ").append("2").toString());

			}
			// Flag images come from Config.flagsUrl + team id + "_50.png" and are scaled to 35 ×
			// 35. Team 1 uses the first innings' batting side and team 2 its bowling side.
			this.team1Icon = TextUtil.loadImage(new StringBuffer().append(Config.flagsUrl)
					.append(firstInnings.battingTeamId).append("_50.png").toString()).scale(35,
					35);
			this.team2Icon = TextUtil.loadImage(new StringBuffer().append(Config.flagsUrl)
					.append(firstInnings.bowlingTeamId).append("_50.png").toString()).scale(35, 35);
			this.team1Image.setIcon(this.team1Icon);
			this.team1NameField.setText(firstInnings.team1Name);

			// Wickets are compared as text: "10" shows runs alone. For example, runs "245" and
			// wickets "10" give "245", wickets "6" give "245/6", and overs "50" give "(50 ov)".
			if (this.inningsList.size() >= 1) {
				if (firstInnings.wickets.equals("10")) {
					this.team1Score.setText(firstInnings.runs);
				} else {
					this.team1Score.setText(new StringBuffer().append(firstInnings.runs)
							.append("/").append(firstInnings.wickets).toString());
				}
				this.team1Overs.setText(new StringBuffer().append("(")
						.append(firstInnings.overs).append(" ov)").toString());
			}
			// The third innings is added to team 1's row only when its team1Name matches the first
			// innings. Then, for example, "245, 180/4" is shown, and the overs switch to the third
			// innings.
			if (this.inningsList.size() >= 3) {

				InningsInfo thirdInnings = (InningsInfo) this.inningsList
						.elementAt(2);
				if (firstInnings.team1Name.equals(thirdInnings.team1Name)) {
					if (firstInnings.wickets.equals("10")) {
						if (thirdInnings.wickets.equals("10")) {
							this.team1Score.setText(new StringBuffer().append(firstInnings.runs)
									.append(", ").append(thirdInnings.runs)
									.toString());
						} else {
							this.team1Score
									.setText(new StringBuffer().append(firstInnings.runs)
											.append(", ")
											.append(thirdInnings.runs)
											.append("/")
											.append(thirdInnings.wickets)
											.toString());
						}
					} else {
						if (thirdInnings.wickets.equals("10")) {
							this.team1Score
									.setText(new StringBuffer().append(firstInnings.runs)
											.append("/").append(firstInnings.wickets)
											.append(", ")
											.append(thirdInnings.runs)
											.toString());
						} else {
							this.team1Score
									.setText(new StringBuffer().append(firstInnings.runs)
											.append("/").append(firstInnings.wickets)
											.append(", ")
											.append(thirdInnings.runs)
											.append("/")
											.append(thirdInnings.wickets)
											.toString());
						}
					}
					this.team1Overs.setText(new StringBuffer().append("(")
							.append(thirdInnings.overs).append(" ov)").toString());
				}
				// A fourth innings with the same team1Name as the first overwrites the row in the
				// runs/wickets form for both innings, with no all-out shortening.
				if (this.inningsList.size() == 4) {
					InningsInfo fourthInnings = (InningsInfo) this.inningsList
							.elementAt(3);
					if (firstInnings.team1Name.equals(fourthInnings.team1Name)) {
						this.team1Score.setText(new StringBuffer().append(firstInnings.runs)
								.append("/").append(firstInnings.wickets).append(", ")
								.append(fourthInnings.runs).append("/")
								.append(fourthInnings.wickets).toString());
						this.team1Overs.setText(new StringBuffer().append("(")
								.append(fourthInnings.overs).append(" ov)").toString());
					}

				}
			}
			// With a single innings, team 2's score and overs keep whatever they held before.
			this.team2Image.setIcon(this.team2Icon);
			this.team2NameField.setText(firstInnings.team2Name);
			// Overs equal to "0" leave the overs field unchanged, so a second innings that has
			// just begun shows only its score.
			if (this.inningsList.size() == 2) {
				this.secondInnings = (InningsInfo) this.inningsList
						.elementAt(1);
				if (this.secondInnings.wickets.equals("10")) {
					this.team2Score
							.setText(this.secondInnings.runs);

				} else {
					this.team2Score
							.setText(new StringBuffer().append(this.secondInnings.runs)
									.append("/")
									.append(this.secondInnings.wickets)
									.toString());
				}
				if (!this.secondInnings.overs.equals("0")) {
					this.team2Overs.setText(new StringBuffer().append("(")
							.append(this.secondInnings.overs)
							.append(" ov)").toString());
				}
			} else if (this.inningsList.size() >= 3) {
				this.secondInnings = (InningsInfo) this.inningsList
						.elementAt(1);
				InningsInfo thirdInnings = (InningsInfo) this.inningsList
						.elementAt(2);
				if (this.secondInnings.team1Name
						.equals(thirdInnings.team1Name)) {
					this.team2Score
							.setText(new StringBuffer().append(this.secondInnings.runs)
									.append("/")
									.append(this.secondInnings.wickets)
									.append(", ").append(thirdInnings.runs)
									.append("/").append(thirdInnings.wickets)
									.toString());
					this.team2Overs.setText(new StringBuffer().append("(")
							.append(thirdInnings.overs).append(" ov)").toString());
				} else {
					if (this.secondInnings.wickets.equals("10")) {
						this.team2Score
								.setText(this.secondInnings.runs);

					} else {
						this.team2Score
								.setText(new StringBuffer()
										.append(this.secondInnings.runs)
										.append("/")
										.append(this.secondInnings.wickets)
										.toString());
					}
					if (!this.secondInnings.overs.equals("0")) {
						this.team2Overs.setText(new StringBuffer().append("(")
								.append(this.secondInnings.overs)
								.append(" ov)").toString());
					}
				}
				// A fourth innings sharing the second innings' team1Name replaces team 2's row
				// with both innings and the fourth innings' overs.
				if (this.inningsList.size() == 4) {
					this.secondInnings = (InningsInfo) this.inningsList
							.elementAt(1);
					InningsInfo fourthInnings = (InningsInfo) this.inningsList
							.elementAt(3);
					if (this.secondInnings.team1Name
							.equals(fourthInnings.team1Name)) {
						this.team2Score
								.setText(new StringBuffer()
										.append(this.secondInnings.runs)
										.append("/")
										.append(this.secondInnings.wickets)
										.append(", ")
										.append(fourthInnings.runs)
										.append("/")
										.append(fourthInnings.wickets)
										.toString());
						this.team2Overs.setText(new StringBuffer().append("(")
								.append(fourthInnings.overs).append(" ov)")
								.toString());
					}

				}

			}

		}
		// The body is rebuilt for the current tab. contentLayout and the two spacers after it were
		// attached once in the constructor, so a refresh does not add them again.
		this.showInnings(this.selectedTab);

	}

	/**
	 * latestInnings is the last summary added until showInnings sets it to the summary of the
	 * selected tab, from which it takes the extras, total and run rate.
	 */
	public final void addInningsSummary(InningsInfo innings) {
		// Summaries are appended in innings order; the vector is reset by setAutoRefresh(true)
		// before each refetch.
		inningsSummaries.addElement(innings);
		latestInnings = innings;
	}

	/**
	 * Rebuilds contentLayout for the given tab (1-based). The batting list, extras and totals,
	 * bowling list, fall of wickets and powerplays are each added only if their vector has data.
	 */
	private void showInnings(int tab) {

		Log.log("callinning>>>>>>>>>>>>>>>>>>>" + tab);
		contentLayout.removeAll();
		// From here tab is 0-based and indexes every per-innings vector alike.
		tab--;
		Log.log("------------------------1111111111111-");
		Log.log("s1  " + battingInnings.size());
		Log.log("s2 " + bowlingInnings.size());
		Log.log("callinning>>>>>>>>>>>>>>>>>>>" + tab);

		// If no summary exists for this tab yet, latestInnings keeps its previous value, which is
		// the last summary added or the last tab shown.
		if (inningsSummaries.size() > tab) {
			latestInnings = (InningsInfo) inningsSummaries.elementAt(tab);
		}
		System.out.println("<<<<<<<<<<<<<<222222<<<<<<<"
				+ fallOfWicketsInnings.size() + "..." + powerplayInnings.size());
		// Requires at least tab + 1 batting entries; a tab beyond the stored innings makes
		// elementAt throw.
		if (battingInnings.size() > 0) {
			Vector battingListInnings = (Vector) battingInnings
					.elementAt(tab);
			this.battingList = new Vector();
			// battingList must hold the same vector the batting view shows. onCommand looks up
			// the tapped row by its index in battingList.
			this.battingList = battingListInnings;

			// A new view is built for each rebuild, with this screen as the model's argument and
			// as its listener, so row taps reach onCommand.
			this.battingListView = new DataListView(
					new DataListModel(this));
			this.battingListView
					.setRenderer(new ArticleItemPanel(
							this.playerNames));
			this.battingListView.setTextPosition(0);
			this.battingListView.setScrollVisible(true);
			this.battingListView.setWidth(CricBuzz.screenWidth);
			this.battingListView.setAlignment(0);
			this.battingListView.setListener(this);
			this.contentLayout.add(this.battingListView);

			// For example, extras 12, total 245/6, byes 1, leg byes 4, wides 5, no-balls 2 and run
			// rate 4.90 give "Extras:(12)", "Total:245/6", "b-1,lb-4,w-5,nb-2" and "RR: 4.90".
			this.extrasText.setText(new StringBuffer().append("Extras:(")
					.append(this.latestInnings.extrasTotal).append(")")
					.toString());
			this.totalText.setText(new StringBuffer().append("Total:")
					.append(this.latestInnings.totalRuns).append("/")
					.append(this.latestInnings.totalWickets).toString());
			this.extrasBreakdownText.setText(new StringBuffer().append("b-")
					.append(this.latestInnings.extrasByes).append(",")
					.append("lb-")
					.append(this.latestInnings.extrasLegByes).append(",")
					.append("w-")
					.append(this.latestInnings.extrasWideBalls).append(",")
					.append("nb-")
					.append(this.latestInnings.extrasNoBalls).toString());
			this.runRateText.setText(new StringBuffer().append("RR: ")
					.append(this.latestInnings.runRate).toString());
			System.out.println("1111111111111111");

			// The same two block panels are reused for every tab, so their old children are
			// cleared before re-adding.
			this.extrasBlock.removeAll();
			this.extrasBlock.addAt("West", this.extrasText);
			this.extrasBlock.addAt("East", this.totalText);
			this.totalsBlock.removeAll();
			this.totalsBlock.addAt("West",
					this.extrasBreakdownText);
			this.totalsBlock.addAt("East", this.runRateText);

			this.contentLayout.add(this.extrasBlock);
			this.contentLayout.add(this.totalsBlock);
			System.out.println("222222222222222222222222");
		}
		if (bowlingInnings.size() > 0) {

			Vector bowlingListInnings = (Vector) bowlingInnings
					.elementAt(tab);

			// The bowling header is re-added on each rebuild, after the extras blocks and before
			// the bowling list.
			bowlingLayout.removeAll();
			System.out.println("333333333333333");

			bowlingLayout.addAt("West", bowlingTitle);
			bowlingColumns.removeAll();
			bowlingColumns.add(oversLabel);
			bowlingColumns.add(maidensLabel);
			bowlingColumns.add(bowlingRunsLabel);
			bowlingColumns.add(wicketsLabel);
			bowlingLayout.addAt("Center", bowlingColumns);
			contentLayout.add(bowlingLayout);
			bowlingList = new Vector();
			bowlingList = bowlingListInnings;
			System.out.println("3333333333333331111");
			// The bowling list uses a different model and renderer from the batting list, again
			// with this screen as the listener.
			bowlingListView = new DataListView(new AltDataListModel(this));
			bowlingListView
					.setRenderer(new MatchItemPanel(playerNames));
			bowlingListView.setTextPosition(0);
			bowlingListView.setScrollVisible(true);
			bowlingListView.setWidth(CricBuzz.screenWidth);
			bowlingListView.setAlignment(0);
			bowlingListView.setListener(this);
			contentLayout.add(bowlingListView);
			System.out.println("33333333333333322221");

		}
		// An innings with no wickets or powerplays has no entry (null or past the end), so that
		// section is skipped for this tab.
		if (fallOfWicketsInnings.size() > tab && fallOfWicketsInnings.elementAt(tab) != null) {
			System.out.println("<<<<<<<<<<<<<<<<<<<<<"
					+ fallOfWicketsInnings.size());
			// A failure while building the box is only logged, so the remaining sections still
			// show.
			try {

				Vector wickets = (Vector) fallOfWicketsInnings
						.elementAt(tab);
				buildFallOfWickets(wickets);

			} catch (Exception e) {
				System.out.println("Fow:" + e);

			}

		}
		if (powerplayInnings.size() > tab && powerplayInnings.elementAt(tab) != null) {
			Log.log("----power--------" + powerplayInnings.size());
			try {

				Vector powerplays = (Vector) powerplayInnings
						.elementAt(tab);
				buildPowerplays(powerplays);

			} catch (Exception e) {
				System.out.println("PP:" + e);

			}

		}
		System.out.println("finish>>>>>>>>>>>>>>>>");
		// Makes this screen current again after the body has been rebuilt.
		show();
	}

	private void buildFallOfWickets(Vector wickets) {
		System.out.println("4444444444444444");

		// A fresh panel per call, so contentLayout never receives the same fall-of-wickets panel
		// twice.
		fowLayout = new Panel(new Layout(2));
		fowLayout.removeAll();
		fowTitle = new InfoLabel("Fall of Wickets");
		fowTitle.getStyle().setBgPainter(new Border(16119285, 13750737, false));
		fowLayout.add(fowTitle);
		// Each row reads score, player and overs from one InningsInfo. Example: fowRuns "56",
		// wicketNumber "2" and fowOvers "12.3" give "56-2" on the left, the player's name in the
		// centre and "12.3 ovs" on the right.
		for (int i = 0; i < wickets.size(); i++) {
			InningsInfo wicket = (InningsInfo) wickets.elementAt(i);
			if (wickets.size() == 0 || wickets.equals(null)) {
				break;

			}
			fowRow = new Panel(new PanelLayout());

			fowScore = new TextLabel(new StringBuffer().append(wicket.fowRuns)
					.append("-").append(wicket.wicketNumber).toString());

			// The name comes from playerNames by fowPlayerId.
			fowPlayer = new TextLabel((String) playerNames.get(wicket.fowPlayerId));
			fowOvers = new TextLabel(new StringBuffer().append(wicket.fowOvers)
					.append(" ovs").toString());
			fowRow.addAt("West", fowScore);
			fowRow.addAt("Center", fowPlayer);
			fowRow.addAt("East", fowOvers);

			// This joined string is built only for the log line below; the row widgets above are
			// what get shown.
			String fowText = new StringBuffer().append(wicket.fowRuns).append("-")
					.append(wicket.wicketNumber).append("   ")
					.append(playerNames.get(wicket.fowPlayerId)).append("  ")
					.append(wicket.fowOvers).append(" ovs").toString();
			Log.log("FOW! = " + fowText);
			fowLayout.add(fowRow);
			// Border and padding are reapplied on each pass with the same values, so the result is
			// the same as setting them once.
			fowLayout.getStyle().setBorder(ColorScheme.lineBorder(2, 10066332));
			fowLayout.getStyle().setPadding(30);
			fowScore.getStyle().setFont(FontFactory.create(32, 0, 8));
			fowPlayer.getStyle().setFont(FontFactory.create(32, 0, 8));
			fowOvers.getStyle().setFont(FontFactory.create(32, 0, 8));

		}
		contentLayout.add(fowLayout);

	}

	private void buildPowerplays(Vector powerplays) {

		// Built fresh on each call, like the fall-of-wickets panel, and added to contentLayout
		// after the loop.
		powerplayLayout = new Panel(new Layout(2));
		powerplayLayout.removeAll();
		powerplayTitle = new InfoLabel("Powerplays");
		powerplayTitle.getStyle().setBgPainter(new Border(16119285, 13750737, false));
		powerplayLayout.add(powerplayTitle);
		for (int i = 0; i < powerplays.size(); i++) {
			InningsInfo powerplay = (InningsInfo) powerplays.elementAt(i);
			if (powerplays.size() == 0 || powerplays.equals(null)) {
				break;

			}
			powerplayItem = new SizedLabel();

			// Only the types "mandatory", "bowling" and "batting" are matched, with wider spacing
			// above 240 px. Example: mandatory, overs 1 to 10, 52 runs, on a wide screen gives
			// "Mandatory   : (1-10) overs -    52".
			if (CricBuzz.screenWidth > 240) {
				if (powerplay.powerplayType.equals("mandatory")) {
					powerplayText = new StringBuffer().append("Mandatory   : (")
							.append(powerplay.powerplayStart).append("-").append(powerplay.powerplayEnd)
							.append(") overs -    ").append(powerplay.powerplayRuns)
							.toString();
				} else if (powerplay.powerplayType.equals("bowling")) {
					powerplayText = new StringBuffer()
							.append("Bowling       : (").append(powerplay.powerplayStart)
							.append("-").append(powerplay.powerplayEnd)
							.append(") overs -  ").append(powerplay.powerplayRuns)
							.toString();
				} else if (powerplay.powerplayType.equals("batting")) {
					powerplayText = new StringBuffer()
							.append("Batting         : (").append(powerplay.powerplayStart)
							.append("-").append(powerplay.powerplayEnd)
							.append(") overs -  ").append(powerplay.powerplayRuns)
							.toString();

				}
			} else {
				if (powerplay.powerplayType.equals("mandatory")) {
					powerplayText = new StringBuffer().append("Mandatory : (")
							.append(powerplay.powerplayStart).append("-").append(powerplay.powerplayEnd)
							.append(") overs -   ").append(powerplay.powerplayRuns)
							.toString();
				} else if (powerplay.powerplayType.equals("bowling")) {
					powerplayText = new StringBuffer()
							.append("Bowling     : (").append(powerplay.powerplayStart)
							.append("-").append(powerplay.powerplayEnd)
							.append(") overs - ").append(powerplay.powerplayRuns).toString();
				} else if (powerplay.powerplayType.equals("batting")) {
					powerplayText = new StringBuffer().append("Batting       : (")
							.append(powerplay.powerplayStart).append("-").append(powerplay.powerplayEnd)
							.append(") overs - ").append(powerplay.powerplayRuns).toString();

				}

			}

			Log.log("FOW!22222222222 = " + powerplayText);
			// Each powerplay becomes one SizedLabel line inside the bordered panel.
			powerplayItem.setText(powerplayText);
			powerplayLayout.add(powerplayItem);
			powerplayLayout.getStyle().setBorder(ColorScheme.lineBorder(2, 10066332));
			powerplayLayout.getStyle().setPadding(30);

		}
		contentLayout.add(powerplayLayout);

	}

	public final void onCommand(CommandEvent commandEvent) {

		// Each tab branch records selectedTab and resets the other three buttons' background. It
		// then colours the chosen button's selected style and rebuilds the body for that innings.
		if (commandEvent.getSource().equals(innings1Button)) {
			selectedTab = 1;
			Log.log("first button>>>>>>>>");
			innings2Button.getStyle().setBgColor(16777215);
			innings3Button.getStyle().setBgColor(16777215);
			innings4Button.getStyle().setBgColor(16777215);
			innings1Button.getSelectedStyle().setBgColor(11260157);
			innings1Button.getSelectedStyle().setFgColor(3045846);
			showInnings(selectedTab);

		} else if (commandEvent.getSource().equals(innings2Button)) {
			selectedTab = 2;
			innings1Button.getStyle().setBgColor(16777215);
			innings3Button.getStyle().setBgColor(16777215);
			innings4Button.getStyle().setBgColor(16777215);
			innings2Button.getSelectedStyle().setBgColor(11260157);
			innings2Button.getSelectedStyle().setFgColor(3045846);
			showInnings(selectedTab);
		} else if (commandEvent.getSource().equals(innings3Button)) {
			selectedTab = 3;
			innings1Button.getStyle().setBgColor(16777215);
			innings2Button.getStyle().setBgColor(16777215);
			innings4Button.getStyle().setBgColor(16777215);
			innings3Button.getSelectedStyle().setBgColor(11260157);
			innings3Button.getSelectedStyle().setFgColor(3045846);
			showInnings(selectedTab);
		} else if (commandEvent.getSource().equals(innings4Button)) {
			selectedTab = 4;
			innings1Button.getStyle().setBgColor(16777215);
			innings2Button.getStyle().setBgColor(16777215);
			innings3Button.getStyle().setBgColor(16777215);
			innings4Button.getSelectedStyle().setBgColor(11260157);
			innings4Button.getSelectedStyle().setFgColor(3045846);
			showInnings(selectedTab);
		}

		// The selected index is read against battingList, which showInnings set to the vector the
		// view displays. The profile screen gets the row's batsmanId.
		if (commandEvent.getSource().equals(battingListView)) {
			refreshEnabled = false;
			InningsInfo inningsInfo = (InningsInfo) battingList
					.elementAt(battingListView.getSelectedIndex());
			new PlayerProfileScreen(
					this, inningsInfo.batsmanId, midlet, matchDir, matchTitle);

		} else if (commandEvent.getSource().equals(bowlingListView)) {
			refreshEnabled = false;
			// Same lookup for bowlers, using bowlingList and the row's bowlerId.
			InningsInfo inningsInfo = (InningsInfo) bowlingList
					.elementAt(bowlingListView.getSelectedIndex());
			new PlayerProfileScreen(
					this, inningsInfo.bowlerId, midlet, matchDir, matchTitle);

		}
		// Auto-refresh is switched off while the menu is open; the menu itself is built by
		// CommentaryMenuThread.
		if (commandEvent.getSource().equals(menuButton)) {

			refreshEnabled = false;
			new CommentaryMenuThread(this, this).start();
			show();

		} else if (commandEvent.getSource().equals(backButton)) {
			// The destination depends only on previousScreen's type. For any other type nothing is
			// opened, while refreshEnabled stays false.
			refreshEnabled = false;
			if (previousScreen instanceof CommentaryScreen || previousScreen instanceof PlayerProfileScreen) {
				new CommentaryScreen(
						midlet, this, matchDir, "Home", matchInfo.state);

			} else if (previousScreen instanceof HomeScreen) {
				new HomeScreen(midlet);
			}
		}
		// Every menu entry from here on first disposes the menu, so the menu must exist
		// whenever these commands can fire.
		if (commandEvent.getSource().equals(commentaryItem)) {
			menu.dismiss();

			new CommentaryScreen(midlet,
					this, matchDir, "Home", matchInfo.state);

		} else if (commandEvent.getSource().equals(homeItem)) {
			menu.dismiss();
			new HomeScreen(midlet);
		} else if (commandEvent.getSource().equals(newsItem)) {
			menu.dismiss();
			new NewsListScreen(midlet, this);
		} else if (commandEvent.getSource().equals(scheduleItem)) {
			menu.dismiss();
			new ScheduleScreen(midlet, this);
		} else if (commandEvent.getSource().equals(shareItem)) {
			// The share prompt is built by SharePromptThread; its buttons return here as
			// facebookButton, twitterButton and cancelButton.
			menu.dismiss();
			new SharePromptThread(this, this).start();
		} else if (commandEvent.getSource().equals(exitItem)) {
			refreshEnabled = true;
			menu.dismiss();
			// A tick while the menu was open cancelled the timer: fetch again, which schedules a new one.
			if (autoRefreshPending && (matchInfo.state.equals("inprogress")
					| matchInfo.state.equals("innings break")
					|| matchInfo.state.equals("lunch"))) {
				setAutoRefresh(true);
			}
		} else if (commandEvent.getSource().equals(refreshItem)) {
			menu.dismiss();
			// For live states the running timer is cancelled first. autoRefreshPending is then
			// reset so that the next onFetchComplete can schedule exactly one new timer, and
			// setAutoRefresh(true) fetches at once.
			if (matchInfo.state.equals("inprogress")
					| matchInfo.state.equals("innings break")
					|| matchInfo.state.equals("lunch")) {
				refreshTimer.cancel();
			}
			autoRefreshPending = true;
			refreshEnabled = true;
			setAutoRefresh(true);
		}
		// Both share buttons hand a fixed share URL to platformRequest; if the platform cannot
		// handle it, the error is only printed.
		if (commandEvent.getSource().equals(facebookButton)) {

			String url = new StringBuffer().append("http://m.facebook.com/sharer.php?u=http://www.livescores.example&t=").append(CricBuzz.urlEncode("Get live cricket scores here"))
					.toString();
			try {

				midlet.platformRequest(url);
			} catch (ConnectionNotFoundException ex) {
				System.out.println("news details(action listner facebook):"
						+ ex.getMessage());
			}

		} else if (commandEvent.getSource().equals(twitterButton)) {
			String url = "http://www.twitter.com/home?status=http://www.livescores.example/";

			try {

				midlet.platformRequest(url);
			} catch (ConnectionNotFoundException ex) {
				System.out.println("news details(action listner twitter):"
						+ ex.getMessage());
			}
		} else if (commandEvent.getSource().equals(cancelButton)) {
			// Closing the share popup restores refreshing exactly as closing the menu does.
			refreshEnabled = true;
			sharePopup.dismiss();
			if (autoRefreshPending && (matchInfo.state.equals("inprogress")
					| matchInfo.state.equals("innings break")
					|| matchInfo.state.equals("lunch"))) {
				setAutoRefresh(true);
			}
		}
		if (commandEvent.getSource().equals(adBanner)) {
			try {
				// A null or empty click URL makes the tap do nothing.
				if (adClickUrl == null || adClickUrl.equals("")) {
					return;
				}
				try {
					System.out.println("clickUrl-" + adClickUrl);
					if (adClickUrl.substring(0, 4).equals("http")) {
						System.out
								.println("if clickUrl----error---" + adClickUrl);
						midlet.platformRequest(adClickUrl);
					} else {
						System.out
								.println("else clickUrl----error---" + adClickUrl);
						adClickUrl = "http://" + adClickUrl;
						midlet.platformRequest(adClickUrl);
					}
				} catch (Exception ex) {
					System.out.println("clickUrl----error---" + ex);
				}

			} catch (Exception ex) {
				System.out.println("ex:" + ex);
			}
		}

	}

	public final void onFetchComplete() {
		// Reads matchInfo.state at once, so it relies on updateMatch having stored matchInfo.
		Log.log("fffffffffffffffffi--------" + matchInfo.state);
		// Only "inprogress", "innings break" and "lunch" count as live; other states never get a
		// timer.
		if (autoRefreshPending
				&& (matchInfo.state.equals("inprogress")
						| matchInfo.state.equals("innings break") || matchInfo.state
							.equals("lunch"))) {

			Log.log("MATCHSTATE------111111--timer------->>>>>>"
					+ matchInfo.state);
			if (!refreshEnabled) {
				refreshEnabled = true;
			}
			refreshTimer = new Timer();
			// By java.util.Timer rules the first tick runs 30 s after scheduling and then repeats
			// every 60 s.
			refreshTimer.schedule(new ScorecardRefreshTask(this), 30000L, 60000L);

			// Clearing the flag keeps later fetch completions, including those a tick triggers,
			// from scheduling a second timer.
			autoRefreshPending = false;
		}

	}

	/**
	 * true: refetches the scorecard and shows the loading alert. false: cancels refreshTimer,
	 * which needs onFetchComplete to have created it first.
	 */
	public final void setAutoRefresh(boolean autorefresh) {
		System.out
				.println("autorefresh---------scorecard------------>" + autorefresh);
		if (autorefresh) {
			try {

				try {

					// The five per-innings vectors are replaced before fetching, because the
					// loader appends to them. Keeping the old ones would leave stale innings at
					// the front.
					battingInnings = new Vector();
					bowlingInnings = new Vector();
					fallOfWicketsInnings = new Vector();
					powerplayInnings = new Vector();
					inningsSummaries = new Vector();
					ScorecardLoader scorecardLoader = new ScorecardLoader();
					scorecardLoader.setup(this, this.midlet);
					scorecardLoader.startFetch(Config.matchDataUrl
							+ this.matchDir + "scorecard.json");

				} catch (Exception e) {
					Log.log("Error in ScoreCard:" + e);

				}

				// The alert shown here is closed again by updateMatch when the new data arrives.
				AlertUtil.show();

			} catch (Exception error) {
				// Any exception reaching this outer catch, such as one from showing the alert,
				// ends the whole midlet.
				System.out.println("commentary splash error" + error);
				midlet.notifyDestroyed();
			}
		} else {
			System.out
					.println("timer-------scorecard------cancel-------->" + autorefresh);
			// Cancelling and then setting autoRefreshPending lets the next onFetchComplete for a
			// live match schedule a new timer.
			refreshTimer.cancel();
			autoRefreshPending = true;
		}
	}

	public final void setAd(String imgUrl, String clickUrl) {
		// The image is loaded from imgUrl at once, and the click URL is kept for the banner branch
		// of onCommand.
		adBanner.setIcon(TextUtil.loadImage(imgUrl));
		adBanner.setAlignment(4);
		adClickUrl = clickUrl;

	}

	/**
	 * Has no body, so the ad loader's completion signal changes nothing on this screen.
	 */
	public final void onAdLoaded() {
	}

}
