/*
 * Shows one cricket match at a time from a list of matches: team flags, names and scores, a status
 * block, and for live play a batting and a bowling table, plus a banner ad and a menu that opens
 * other screens. The constructor builds the fixed panel tree and starts an asynchronous feed load.
 * setMatchData appends each match to matchList and keeps the team table, and loadMatch draws the
 * entry at matchIndex. Each change of match and each manual refresh goes through
 * autoRefresh(true), which empties matchList and matchPanel and fetches the whole feed again
 * instead of redrawing from the list already held. For polled states loadMatch schedules a
 * repeating timer; the timerPending and refreshEnabled flags, shared with onCommand and
 * autoRefresh(false), stop a second timer being scheduled and are switched around the menus.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.util.Hashtable;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * Listens to its own commands and to the ad banner through onCommand, takes the ad image and link
 * through setAd and onAdLoaded, and only prints on the focus callbacks.
 */
public final class HomeScreen extends Screen implements CommandListener, ScreenListener, RefreshCallback, UpdateListener {

    /**
     * Used for platformRequest and notifyDestroyed, and handed to the feed loader, the ad loader
     * and every child screen opened from the menu.
     */
    private CricBuzz midlet;
    /**
     * loadMatch starts an ad fetch only while this is zero and then increments it, so each
     * instance of this screen requests an ad once, on its first load, and never again on reloads.
     */
    private int adFetchCount = 0;
    /**
     * Created in loadMatch for polled states and cancelled by autoRefresh(false), by the
     * navigation commands and by the refresh button; timerPending records whether a new one may be
     * created.
     */
    private Timer refreshTimer;
    ButtonBar shareButton;
    ButtonBar feedbackButton;
    /**
     * Replaced on every setMatchData call. The same table answers two kinds of key: a plain team
     * id gives the team name, and the id with a leading space gives the score text shown under the
     * flag.
     */
    private Hashtable teamNames;
    private Vector seriesList = new Vector();
    /**
     * Filled one match at a time by setMatchData and emptied by autoRefresh(true) before each
     * reload; matchIndex points into it.
     */
    private Vector matchList = new Vector();
    ButtonItem facebookButtonCell;
    ButtonItem twitterButtonCell;
    ButtonItem cancelButtonCell;
    ButtonBar scheduleButton;
    ButtonBar aboutButton;
    ButtonBar exitButton;
    ButtonBar exitMenuButton;
    ButtonBar refreshButton;
    ButtonBar previousButton;
    ButtonBar nextButton;
    ButtonBar scorecardButton;
    /**
     * Both menus are dismissed before the action of any of their buttons runs, so a child screen
     * never opens over an open menu.
     */
    Menu socialMenu;
    Menu matchMenu;

    private Label titleLabel = new Label(" ");
    private Label statusLabel = new Label();
    private Label tossLabel = new Label("");
    private Label timeLabel = new Label("");
    /**
     * Only the match most recently passed to setMatchData; loadMatch reads from matchList, not
     * from this field.
     */
    private MatchInfo currentMatch;
    ButtonBar commentaryButton;
    ButtonBar newsButton;
    private Command menuCommand;
    private Command nextMatchCommand;
    /**
     * Position of the shown match in matchList. The navigation branches of onCommand keep it
     * between 0 and matchCount - 1 by wrapping at both ends.
     */
    private int matchIndex = 0;
    /**
     * Read from the first match's matchCount on every load.
     */
    private int matchCount;

    /**
     * Makes a label a non-focusable, disabled, borderless display line; the constructor applies it
     * to statusLabel, tossLabel and timeLabel and then sets each one's own colour and font.
     */
    private static void styleDisplayLabel(Label label) {
        label.setFocusable(false);
        label.setEnabled(false);
        label.getStyle().setBorder(ColorScheme.empty());
        label.getStyle().setAlign(0);
        label.setAlignment(4);
    }
    private TextLabel subtitleSpacer = new TextLabel("");
    private TextLabel seriesLabel = new TextLabel("");
    private TextLabel subtitleLabel = new TextLabel("");
    private TextLabel team1ScoreLabel = new TextLabel("");
    private TextLabel team2ScoreLabel = new TextLabel("");
    private TextLabel team1NameLabel = new TextLabel("");
    private TextLabel team2NameLabel = new TextLabel("");
    private ListItem team1Badge = new ListItem("");
    private ListItem team2Badge = new ListItem("");
    private Panel centerColumn = new Panel(new Layout(2));
    private Panel team2Box = new Panel(new DefaultLayout());
    private Panel leftColumn = new Panel(new Layout(2));
    private Panel rightColumn = new Panel(new Layout(2));
    private Panel topRow = new Panel(new Layout(1));
    private Panel subtitleRow = new Panel(new Layout(1));
    private Panel headerPanel = new Panel(new Layout(2));
    private InfoLabel bowlingTitleLabel = new InfoLabel("Bowling");
    private InfoLabel oversHeaderLabel = new InfoLabel("O");
    private InfoLabel maidensHeaderLabel = new InfoLabel("M");
    private InfoLabel wicketsHeaderLabel = new InfoLabel("W");
    private InfoLabel bowlingRunsHeaderLabel = new InfoLabel("R");
    private InfoLabel battingTitleLabel = new InfoLabel("Batting");
    private InfoLabel battingRunsHeaderLabel = new InfoLabel("R");
    private InfoLabel battingBallsHeaderLabel = new InfoLabel("B");
    private InfoLabel battingFoursHeaderLabel = new InfoLabel("4s");
    private InfoLabel battingSixesHeaderLabel = new InfoLabel("6s");
    private Panel battingHeaderPanel = new Panel(new DefaultLayout());
    private Panel battingHeaderColumns = new Panel(new Layout(1));
    private Panel bowlingHeaderPanel = new Panel(new DefaultLayout());
    private Panel bowlingHeaderColumns = new Panel(new Layout(1));
    /**
     * The string fields up to cityCountry are copied from the current match on each loadMatch.
     * setColumnHeights reads state, status, scoreText, momLine and cityCountry from here, so they
     * must be assigned before it is called.
     */
    private String status;
    private String summaryText;
    private String seriesName;
    private String battingTeamName;
    private String dateText;
    /**
     * Package-private. onCommand tests it to decide whether a polling timer may be running before
     * it cancels one.
     */
    String state;
    private String city;
    private String country;
    private String scoreText;
    private String matchDescription;
    private String overs;
    private String dateRaw;
    private String tossWinner;
    private String tossDecision;
    private String istTime;
    private String gmtTime;
    private String matchType;
    private String team1Name;
    private String team2Name;
    private String momName;
    private String team1Id;
    private String team2Id;
    private String team1ScoreKey;
    private String team2ScoreKey;
    /**
     * Assigned only in the Result and complete branch of loadMatch, which is also the only state
     * in which setColumnHeights reads it.
     */
    private String momLine;
    private String subtitleText;
    /**
     * Assigned only in the last else branch of loadMatch, which is where preview arrives before
     * setColumnHeights reads it.
     */
    private String cityCountry;
    private Picture team1Image;
    private Picture team2Image;
    ListItem menuSeparators[] = new ListItem[11];
    /**
     * Holds the batting and bowling tables. loadMatch only appends to it, so it relies on
     * autoRefresh(true) calling removeAll before every reload to avoid stacking a second set of
     * rows.
     */
    private Panel matchPanel = new Panel(new Layout(2));
    /**
     * After each build loop in loadMatch this and bowlerRowPanel point at the last row made, the
     * second one; the first row is reached through its name cell's parent.
     */
    private Panel batterRowPanel;
    private Panel bottomPanel = new Panel(new Layout(1));
    /**
     * Two rows each: index 0 takes the striker's figures and index 1 the non-striker's, and a new
     * PlainField is made for every cell on every load.
     */
    private PlainField[] batterNameCells = new PlainField[2];
    private PlainField[] batterRunsCells = new PlainField[2];
    private PlainField[] batterBallsCells = new PlainField[2];
    private PlainField[] batterFoursCells = new PlainField[2];
    private PlainField[] batterSixesCells = new PlainField[2];
    private Panel batterRowColumns;
    private Panel bowlerRowPanel;
    /**
     * Index 0 holds the current bowler and index 1 the other bowler, in the same two-row pattern
     * as the batter cells.
     */
    private PlainField[] bowlerNameCells = new PlainField[2];
    private PlainField[] bowlerOversCells = new PlainField[2];
    private PlainField[] bowlerMaidensCells = new PlainField[2];
    private PlainField[] bowlerRunsCells = new PlainField[2];
    private PlainField[] bowlerWicketsCells = new PlainField[2];
    private Panel bowlerRowColumns;
    /**
     * Package-private. Turned off when the menu or share menu opens and for states that are not
     * polled, and turned back on when a menu is closed, on the refresh button, and when next wraps
     * to the first match.
     */
    boolean refreshEnabled = true;
    /**
     * True means this screen has no polling timer scheduled, so the next loadMatch in a polled
     * state may create one.
     */
    private boolean timerPending = true;
    /**
     * First child of the screen, so it sits above the title. Its icon and click target come from
     * setAd, and clicks reach onCommand because this screen is its listener.
     */
    private Banner adBanner = new Banner();

    /**
     * Builds the fixed layout in this order: ad banner, title, header (team columns and subtitle
     * row), matchPanel, then a bottom panel with two spacers. The feed load starts before any of
     * these are added, so it must not rely on the layout being complete when it returns.
     */
    public HomeScreen(CricBuzz midlet) {
        new TextLabel("");
        new TextLabel("");
        new Panel(new DefaultLayout());
        new Panel(new DefaultLayout());
        new Panel(new Layout(2));
        new Panel(new DefaultLayout());
        new Panel(new DefaultLayout());
        new InfoLabel(" ");
        new Panel(new Layout(2));
        this.midlet = midlet;
        adFetchCount = 0;
        setLayout(new Layout(2));
        AlertUtil.setScreenName("Home");
        new Ticker(this, "ScoreApp").start();
        new HomeSetup(midlet, this);
        setListener(this);
        getTitleStyle().setFont(FontFactory.create(0, 1, 8));
        adBanner.setListener(this);
        team1Badge.getStyle().setAlign(0);
        team1NameLabel.getStyle().setAlign(0);
        team2Badge.getStyle().setAlign(0);
        team2NameLabel.getStyle().setAlign(0);

        menuCommand = new Command("Menu");
        nextMatchCommand = new Command("Next Match");

        styleDisplayLabel(statusLabel);
        statusLabel.getStyle().setFgColor(0x0166ff);
        statusLabel.getStyle().setFont(FontFactory.create(0, 1, 0));
        styleDisplayLabel(tossLabel);
        tossLabel.getStyle().setFgColor(0x000000);
        tossLabel.getStyle().setFont(FontFactory.create(0, 1, 8));
        styleDisplayLabel(timeLabel);
        timeLabel.getStyle().setFgColor(0x000000);
        timeLabel.getStyle().setFont(FontFactory.create(0, 1, 8));

        // On screens 240 pixels wide or less, each score label is limited to one line so it cannot
        // push the team column taller.
        if (CricBuzz.screenWidth <= 240) {
            team1ScoreLabel.setMaxLines(1);
        }
        if (CricBuzz.screenWidth <= 240) {
            team2ScoreLabel.setMaxLines(1);
        }
        // Both table headers span the full screen width and are 30 pixels high; loadMatch later
        // fills them with a title on the West side and column labels in the centre.
        battingHeaderPanel.setWidth(CricBuzz.screenWidth);
        battingHeaderPanel.setHeight(30);
        bowlingHeaderPanel.setWidth(CricBuzz.screenWidth);
        bowlingHeaderPanel.setHeight(30);
        subtitleLabel.setMaxLines(1);
        team1NameLabel.setHeight(20);
        team2NameLabel.setHeight(20);
        addCommand(menuCommand);
        addCommand(nextMatchCommand);
        titleLabel.setFocusable(false);
        titleLabel.setEnabled(false);
        titleLabel.getStyle().setFont(FontFactory.create(0, 1, 8));
        titleLabel.getStyle().setBorder(ColorScheme.empty());
        titleLabel.getStyle().setAlign(0);
        titleLabel.getStyle().setBgPainter(new Border(0xf5f5f5, 0xd1d1d1, false));
        titleLabel.setAlignment(1);
        titleLabel.getStyle().setFgColor(0);

        // A failure to start the feed load is only printed; the screen is still built and shown,
        // but it stays empty until some later reload succeeds.
        try {
            MatchFeedLoader loader = new MatchFeedLoader();
            loader.setup(this, midlet);
            loader.loadAsync(Config.matchFeedUrl);
        } catch (Exception ex) {
            System.out.println("splash error" + ex);
        }
        AlertUtil.show();
        add(adBanner);
        add(titleLabel);
        subtitleLabel.setWidth(CricBuzz.screenWidth);
        subtitleLabel.setHeight(30);
        // The three columns add up to the screen width. On a 360-pixel screen they are 120 - 50 =
        // 70, 120 + 100 = 220 and 70; on a 240-pixel screen they are 80 - 25 = 55, 80 + 50 = 130
        // and 55. Both branches add the same children, and only the widths differ.
        if (CricBuzz.screenWidth > 240) {
            leftColumn.setWidth((CricBuzz.screenWidth / 3) - 50);
            centerColumn.setWidth((CricBuzz.screenWidth / 3) + 100);
            rightColumn.setWidth((CricBuzz.screenWidth / 3) - 50);
            leftColumn.add(team1NameLabel);
            leftColumn.add(team1Badge);
            leftColumn.add(team1ScoreLabel);
            centerColumn.add(statusLabel);
            centerColumn.add(timeLabel);
            centerColumn.add(tossLabel);
            // The right-hand flag goes through team2Box on its East side, while the left flag is
            // added straight to its column.
            team2Box.addAt("East", team2Badge);
            rightColumn.add(team2NameLabel);
            rightColumn.add(team2Box);
            rightColumn.add(team2ScoreLabel);
        } else {
            leftColumn.setWidth((CricBuzz.screenWidth / 3) - 25);
            centerColumn.setWidth((CricBuzz.screenWidth / 3) + 50);
            rightColumn.setWidth((CricBuzz.screenWidth / 3) - 25);
            leftColumn.add(team1NameLabel);
            leftColumn.add(team1Badge);
            leftColumn.add(team1ScoreLabel);
            centerColumn.add(statusLabel);
            centerColumn.add(timeLabel);
            centerColumn.add(tossLabel);
            team2Box.addAt("East", team2Badge);
            rightColumn.add(team2NameLabel);
            rightColumn.add(team2Box);
            rightColumn.add(team2ScoreLabel);
        }
        topRow.add(leftColumn);
        topRow.add(centerColumn);
        topRow.add(rightColumn);
        subtitleRow.add(subtitleSpacer);
        subtitleRow.add(subtitleLabel);
        headerPanel.add(topRow);
        headerPanel.add(subtitleRow);
        add(headerPanel);
        // The table titles share a row with four number columns of about width / 8 each. At 360
        // that is 175 + 4 × 45 = 355; at 240 the title is 85 and the narrow column widths in
        // loadMatch add to 135, giving 220.
        if (CricBuzz.screenWidth > 240) {
            battingTitleLabel.setWidth((CricBuzz.screenWidth / 2) - 5);
            bowlingTitleLabel.setWidth((CricBuzz.screenWidth / 2) - 5);
        } else {
            battingTitleLabel.setWidth((CricBuzz.screenWidth / 2) - 35);
            bowlingTitleLabel.setWidth((CricBuzz.screenWidth / 2) - 35);
        }
        add(matchPanel);
        bottomPanel.add(new SpacerPanel(""));
        bottomPanel.add(new SpacerPanel(""));
        add(bottomPanel);
    }

    /**
     * Copies the match at matchIndex into fields, picks which team goes left, loads both flags,
     * fills the labels by state, sizes the three columns, rebuilds the two tables, removes them
     * again for non-live states, and then decides whether to schedule polling. Any exception jumps
     * to the catch, which repeats only the timer decision. It then shows the screen, starts the
     * one-time ad fetch, and shows it again.
     */
    public final void loadMatch() {
        {
            // matchList must already hold at least one match, because this read sits outside the
            // try and an empty list throws out of loadMatch. The first entry's matchCount is the
            // count that next and previous wrap around.
            MatchInfo match = (MatchInfo) matchList.elementAt(0);
            matchCount = match.matchCount;
        }
        // If matchIndex is at or past the end of matchList, the first elementAt inside the try
        // throws and control goes straight to the catch and the timer decision, leaving the labels
        // as they were.
        int whichMatch = matchIndex;

        try {
            subtitleLabel.setWidth(CricBuzz.screenWidth);
            subtitleLabel.setHeight(30);
            subtitleLabel.setFocusable(false);
            Log.log("whichMatch------------------->" + whichMatch);
            System.out.println("Vect size------333333----->" + matchList.size());
            summaryText = ((MatchInfo) matchList.elementAt(whichMatch)).summary;
            status = ((MatchInfo) matchList.elementAt(whichMatch)).status;
            seriesName = ((MatchInfo) matchList.elementAt(whichMatch)).seriesName;
            state = ((MatchInfo) matchList.elementAt(whichMatch)).state;
            matchType = ((MatchInfo) matchList.elementAt(whichMatch)).type;
            momName = ((MatchInfo) matchList.elementAt(whichMatch)).manOfTheMatch;
            // During play and once complete, the left column shows the batting side and the right
            // the bowling side; in every other state they follow the feed's team1 and team2 order.
            if ((state.equals("innings break")) || (state.equals("tea")) || (state.equals("dinner")) || (state.equals("stump")) || (state.equals("drink")) || (state.equals("lunch")) || (state.equals("stump")) || (state.equals("inprogress")) || (state.equals("complete"))) {
                team1Id = ((MatchInfo) matchList.elementAt(whichMatch)).batTeamId;
                team2Id = ((MatchInfo) matchList.elementAt(whichMatch)).bowlTeamId;
            } else {
                team1Id = ((MatchInfo) matchList.elementAt(whichMatch)).team1Id;
                team2Id = ((MatchInfo) matchList.elementAt(whichMatch)).team2Id;
                Log.log("IdId-----------" + team1Id + "----" + team2Id);
            }
            seriesLabel.setText(seriesName);
            // Flag images come from flagsUrl plus the team id plus "_50.png" and are scaled to 50
            // × 50 on wide screens or 35 × 35 on narrow ones. A failed image load throws and skips
            // the rest of the drawing.
            if (CricBuzz.screenWidth > 240) {
                team1Image = Picture.loadImage(Config.flagsUrl + team1Id + "_50.png").scale(50, 50);
                team2Image = Picture.loadImage(Config.flagsUrl + team2Id + "_50.png").scale(50, 50);
            } else {
                team1Image = Picture.loadImage(Config.flagsUrl + team1Id + "_50.png").scale(35, 35);
                team2Image = Picture.loadImage(Config.flagsUrl + team2Id + "_50.png").scale(35, 35);
            }
            team1Badge.setIcon(team1Image);
            team2Badge.setIcon(team2Image);

            battingTeamName = ((MatchInfo) matchList.elementAt(whichMatch)).team1Name;
            String matchNumber = ((MatchInfo) matchList.elementAt(whichMatch)).matchNumber;
            // Names come from the shared team table by id; an id missing from the table yields
            // null as the label text.
            team1Name = (String) teamNames.get(team1Id);
            team2Name = (String) teamNames.get(team2Id);
            Log.log("================Length===" + team2Id + "----------" + team1Id);
            team1NameLabel.setText(team1Name);
            team2NameLabel.setText(team2Name);
            Log.log("Name1-------------->" + team1Name);
            Log.log("Name2-------------->" + team2Name);
            dateRaw = ((MatchInfo) matchList.elementAt(whichMatch)).endDate;
            // Drops the last five characters of endDate; a 16-character value keeps its first 11.
            // A value shorter than five characters throws StringIndexOutOfBoundsException, which
            // lands in the catch.
            dateText = dateRaw.substring(0, dateRaw.length() - 5);
            scoreText = ((MatchInfo) matchList.elementAt(whichMatch)).batTeamScore;
            // The leading space makes these keys differ from the plain-id keys used for names, so
            // one table can hold both names and scores.
            team1ScoreKey = " " + ((MatchInfo) matchList.elementAt(whichMatch)).batTeamId;
            team2ScoreKey = " " + ((MatchInfo) matchList.elementAt(whichMatch)).bowlTeamId;
            String remark = ((MatchInfo) matchList.elementAt(whichMatch)).remark;
            city = ((MatchInfo) matchList.elementAt(whichMatch)).venueCity;
            country = ((MatchInfo) matchList.elementAt(whichMatch)).venueCountry;
            matchDescription = ((MatchInfo) matchList.elementAt(whichMatch)).matchDescription;
            overs = ((MatchInfo) matchList.elementAt(whichMatch)).overs;
            String bowlingTeamOvers = ((MatchInfo) matchList.elementAt(whichMatch)).bowlTeamOvers;
            tossWinner = ((MatchInfo) matchList.elementAt(whichMatch)).tossWinner;
            tossDecision = ((MatchInfo) matchList.elementAt(whichMatch)).tossDecision;
            gmtTime = ((MatchInfo) matchList.elementAt(whichMatch)).startTimeGmt;
            istTime = ((MatchInfo) matchList.elementAt(whichMatch)).startTime;
            Log.log("---------------->>>>>" + tossDecision + ">>>>>>>>>" + state);
            // Test matches always leave both score labels blank. In other formats a score is shown
            // only if it is six characters or fewer: "245/6" (5) is shown, while "120 & 245/6"
            // (11) is split on " & ", logged, and blanked.
            if (matchType.equals("TEST")) {
                team1ScoreLabel.setText(" ");
                team2ScoreLabel.setText("  ");
            } else {
                if (teamNames.get(team1ScoreKey) == null) {
                    team1ScoreLabel.setText("  ");
                } else {
                    if (((String) teamNames.get(team1ScoreKey)).length() > 6) {
                        String str = (String) teamNames.get(team1ScoreKey);
                        String[] keys = AlertUtil.split(str, " & ");
                        Log.log("Score----->>>>" + keys[0] + "," + keys[keys.length - 1]);
                        team1ScoreLabel.setText(" ");

                    } else {
                        team1ScoreLabel.setText((String) teamNames.get(team1ScoreKey));
                    }
                }
                if (teamNames.get(team2ScoreKey) == null) {
                    team2ScoreLabel.setText("  ");
                } else {
                    if (((String) teamNames.get(team2ScoreKey)).length() > 6) {
                        String str = (String) teamNames.get(team2ScoreKey);
                        String[] keys = AlertUtil.split(str, " & ");
                        team2ScoreLabel.setText(" ");
                    } else {
                        team2ScoreLabel.setText((String) teamNames.get(team2ScoreKey));
                    }
                }
            }
            // Finished matches show the result in the status line, the MoM line in the time slot,
            // the venue in the toss slot, and the description with the date as subtitle.
            if ((state.equals("Result")) || (state.equals("complete"))) {
                statusLabel.setText(status);
                momLine = "MoM: " + momName;
                timeLabel.setText("MoM: " + momName);
                tossLabel.setText(city + ", " + country);
                subtitleLabel.setText(matchDescription + ", " + dateText);
                subtitleText = matchDescription + ", " + dateText;
                // momLine has to be set before this call, because setColumnHeights measures it for
                // Result and complete.
                setColumnHeights();
            } else if (state.equals("inprogress")) {
                setColumnHeights();
                statusLabel.setText(battingTeamName + " - " + scoreText);
                timeLabel.setText("(" + overs + " Ovrs)");
                if (status.equals("")) {
                    if (summaryText.equals("")) {
                        if (tossDecision.equals("Fielding")) {
                            tossLabel.setText(tossWinner + " opt to field");
                        } else {
                            tossLabel.setText(tossWinner + " opt to bat");
                        }
                    } else {
                        tossLabel.setText(summaryText);
                    }
                } else {
                    tossLabel.setText(status);
                }
                subtitleLabel.setText(matchDescription + ", " + dateText);
                subtitleText = matchDescription + ", " + dateText;
            } else if (state.equals("innings break") || (state.equals("tea")) || (state.equals("dinner")) || (state.equals("stump")) || (state.equals("drink")) || (state.equals("lunch"))) {
                setColumnHeights();
                System.out.println("control came-----------------------------" + state + scoreText);
                statusLabel.setText(battingTeamName + " - " + scoreText);
                timeLabel.setText("(" + overs + " Ovrs)");
                tossLabel.setText(summaryText);
                subtitleLabel.setText(matchDescription + ", " + dateText);
                subtitleText = matchDescription + ", " + dateText;


            } else if ((state.equals("delay")) || (state.equals("rain")) || (state.equals("abandon")) || (state.equals("badlight")) || (state.equals("badweather")) || (state.equals("wetoutfield"))) {
                setColumnHeights();
                if (!scoreText.equals("")) {
                    statusLabel.setText(battingTeamName + " - " + scoreText);
                    timeLabel.setText("(" + overs + " Ovrs)");
                    tossLabel.setText(summaryText);
                    subtitleLabel.setText(matchDescription + ", " + dateText);
                    subtitleText = matchDescription + ", " + dateText;
                } else {
                    statusLabel.setText(status);
                    timeLabel.setText(istTime + " IST/" + gmtTime + " GMT");
                    subtitleLabel.setText(city + ", " + country);
                    tossLabel.setText(matchDescription + ", " + dateText);
                    subtitleText = city + ", " + country;
                }
            } else {
                Log.log("state-------------------->" + state + "---" + status);
                if (status.equals("")) {
                    statusLabel.setText(status);
                } else {
                    try {
                        statusLabel.setText(CricBuzz.replaceAll(status, "elect", "opt"));
                    } catch (Exception ex) {
                        statusLabel.setText(status);
                    }
                }
                timeLabel.setText(istTime + " IST/" + gmtTime + " GMT");
                subtitleLabel.setText(matchDescription + ", " + dateText);
                tossLabel.setText(city + ", " + country);
                String ist = istTime + " IST/" + gmtTime + " GMT";
                String matchdate = matchDescription + ", " + dateText;
                cityCountry = city + ", " + country;
                System.out.println("status---------->" + status.length() + "----" + status);
                System.out.println("Ist---------->" + ist.length() + "----");
                System.out.println("matchdate---------->" + matchdate.length() + "----");
                System.out.println("city---------->" + cityCountry.length() + "----");
                // When both the status and the date line are under 20 characters, the heights come
                // from setColumnHeights. Otherwise fixed heights apply: 120 or 130 on wide screens
                // and 220 on narrow ones.
                if ((status.length() < 20) && (matchdate.length() < 20)) {
                    // cityCountry is assigned above before this call; setColumnHeights reads it
                    // in the preview state.
                    setColumnHeights();
                } else if ((cityCountry.length() < 20) && (ist.length() < 20)) {
                    if (CricBuzz.screenWidth > 240) {
                        leftColumn.setHeight(120);
                        centerColumn.setHeight(120);
                        rightColumn.setHeight(120);
                    } else {
                        leftColumn.setHeight(220);
                        centerColumn.setHeight(220);
                        rightColumn.setHeight(220);
                    }
                } else {
                    if (CricBuzz.screenWidth > 240) {
                        leftColumn.setHeight(130);
                        centerColumn.setHeight(130);
                        rightColumn.setHeight(130);
                    } else {
                        leftColumn.setHeight(220);
                        centerColumn.setHeight(220);
                        rightColumn.setHeight(220);
                    }
                }

                // Set only after the heights are chosen; the branch above measures matchdate,
                // which holds the same text.
                subtitleText = matchDescription + ", " + dateText;
            }
            // subtitleSpacer sits left of subtitleLabel in subtitleRow and gets no text in this
            // class, so its width decides how far across the subtitle starts. On a 360-pixel
            // screen a length of 16 gives 360/3 - 10 = 110, 12 gives 125, and 21 to 29 fall to the
            // last branch and give 80.
            if ((subtitleText.length() >= 15) && (subtitleText.length() <= 17)) {
                if (CricBuzz.screenWidth > 240) {
                    subtitleSpacer.setWidth((CricBuzz.screenWidth / 3) - 10);
                } else {
                    subtitleSpacer.setWidth((CricBuzz.screenWidth / 3) - 20);
                }
            } else if ((subtitleText.length() >= 18) && (subtitleText.length() <= 20)) {
                if (CricBuzz.screenWidth > 240) {
                    subtitleSpacer.setWidth((CricBuzz.screenWidth / 3) - 15);
                } else {
                    subtitleSpacer.setWidth((CricBuzz.screenWidth / 3) - 35);
                }
            } else if (subtitleText.length() < 15) {
                if (CricBuzz.screenWidth > 240) {
                    subtitleSpacer.setWidth((CricBuzz.screenWidth / 3) + 5);
                } else {
                    subtitleSpacer.setWidth((CricBuzz.screenWidth / 3) - 5);
                }
            } else if (subtitleText.length() >= 30) {
                // From 30 characters on, the subtitle becomes focusable and subtitleSpacer narrows
                // to 15, or 0 on narrow screens.
                subtitleLabel.setFocusable(true);
                if (CricBuzz.screenWidth > 240) {
                    subtitleSpacer.setWidth(15);
                } else {
                    subtitleSpacer.setWidth(0);
                }
            } else {
                if (CricBuzz.screenWidth > 240) {
                    subtitleSpacer.setWidth((CricBuzz.screenWidth / 3) - 40);
                } else {
                    subtitleSpacer.setWidth((CricBuzz.screenWidth / 3) - 70);
                }
            }
            // For these three states the title shows just the series; otherwise ", city" is added,
            // so an empty city still leaves a trailing comma and space.
            if ((state.equals("nextlive")) || (state.equals("preview")) || (state.equals("Result"))) {
                titleLabel.setText(seriesName);
            } else {
                titleLabel.setText(seriesName + ", " + city);
            }
            System.out.println("----------------->" + ((MatchInfo) matchList.elementAt(whichMatch)).strikerBalls);
            // Cells are rebuilt from the current match on every load, so the figures shown are
            // always those of the entry at whichMatch.
            batterNameCells[0] = new PlainField(((MatchInfo) matchList.elementAt(whichMatch)).strikerName);
            batterRunsCells[0] = new PlainField(((MatchInfo) matchList.elementAt(whichMatch)).strikerRuns);
            batterBallsCells[0] = new PlainField(((MatchInfo) matchList.elementAt(whichMatch)).strikerBalls);
            batterFoursCells[0] = new PlainField(((MatchInfo) matchList.elementAt(whichMatch)).strikerFours);
            batterSixesCells[0] = new PlainField(((MatchInfo) matchList.elementAt(whichMatch)).strikerSixes);
            batterNameCells[1] = new PlainField(((MatchInfo) matchList.elementAt(whichMatch)).nonStrikerName);
            batterRunsCells[1] = new PlainField(((MatchInfo) matchList.elementAt(whichMatch)).nonStrikerRuns);
            batterBallsCells[1] = new PlainField(((MatchInfo) matchList.elementAt(whichMatch)).nonStrikerBalls);
            batterFoursCells[1] = new PlainField(((MatchInfo) matchList.elementAt(whichMatch)).nonStrikerFours);
            batterSixesCells[1] = new PlainField(((MatchInfo) matchList.elementAt(whichMatch)).nonStrikerSixes);
            bowlerNameCells[0] = new PlainField(((MatchInfo) matchList.elementAt(whichMatch)).bowlerName);
            bowlerMaidensCells[0] = new PlainField(((MatchInfo) matchList.elementAt(whichMatch)).bowlerMaidens);
            bowlerRunsCells[0] = new PlainField(((MatchInfo) matchList.elementAt(whichMatch)).bowlerRuns);
            bowlerWicketsCells[0] = new PlainField(((MatchInfo) matchList.elementAt(whichMatch)).bowlerWickets);
            bowlerOversCells[0] = new PlainField(((MatchInfo) matchList.elementAt(whichMatch)).bowlerOvers);
            bowlerNameCells[1] = new PlainField(((MatchInfo) matchList.elementAt(whichMatch)).nsBowlerName);
            bowlerMaidensCells[1] = new PlainField(((MatchInfo) matchList.elementAt(whichMatch)).nsBowlerMaidens);
            bowlerRunsCells[1] = new PlainField(((MatchInfo) matchList.elementAt(whichMatch)).nsBowlerRuns);
            bowlerWicketsCells[1] = new PlainField(((MatchInfo) matchList.elementAt(whichMatch)).nsBowlerWickets);
            bowlerOversCells[1] = new PlainField(((MatchInfo) matchList.elementAt(whichMatch)).nsBowlerOvers);
            // The header panels and their column panels are fields reused across loads, so
            // removeAll clears them before the same labels are added back; without it each reload
            // would repeat the columns.
            battingHeaderPanel.removeAll();
            battingHeaderPanel.addAt("West", battingTitleLabel);
            battingHeaderColumns.removeAll();
            battingHeaderColumns.add(battingRunsHeaderLabel);
            battingHeaderColumns.add(battingBallsHeaderLabel);
            battingHeaderColumns.add(battingFoursHeaderLabel);
            battingHeaderColumns.add(battingSixesHeaderLabel);
            // On narrow screens the first two columns get 10 and 5 extra pixels to fit wider
            // figures; the data cells below use +10 for both so each row roughly lines up with its
            // header.
            if (CricBuzz.screenWidth > 240) {
                battingRunsHeaderLabel.setWidth((CricBuzz.screenWidth / 8));
                battingBallsHeaderLabel.setWidth((CricBuzz.screenWidth / 8));
                battingFoursHeaderLabel.setWidth((CricBuzz.screenWidth / 8));
                battingSixesHeaderLabel.setWidth((CricBuzz.screenWidth / 8));
            } else {
                battingRunsHeaderLabel.setWidth((CricBuzz.screenWidth / 8) + 10);
                battingBallsHeaderLabel.setWidth((CricBuzz.screenWidth / 8) + 5);
                battingFoursHeaderLabel.setWidth((CricBuzz.screenWidth / 8));
                battingSixesHeaderLabel.setWidth((CricBuzz.screenWidth / 8));
            }
            battingHeaderPanel.addAt("Center", battingHeaderColumns);
            matchPanel.add(battingHeaderPanel);
            // Each pass makes a new row panel with a new column panel: the name goes on the West
            // side and runs, balls, fours and sixes in the centre, in the same order as the header
            // labels.
            for (int i = 0; i < 2; i++) {
                batterRowPanel = new Panel(new DefaultLayout());
                batterRowColumns = new Panel(new Layout(1));
                batterRowPanel.getStyle().setBgPainter(new Border(0xeaeaea, 0xebebeb, false));
                batterRowPanel.removeAll();
                batterRowColumns.removeAll();
                if (CricBuzz.screenWidth > 240) {
                    batterNameCells[i].setWidth((CricBuzz.screenWidth / 2) - 5);
                    batterRunsCells[i].setWidth((CricBuzz.screenWidth / 8));
                    batterBallsCells[i].setWidth((CricBuzz.screenWidth / 8));
                    batterFoursCells[i].setWidth((CricBuzz.screenWidth / 8));
                    batterSixesCells[i].setWidth((CricBuzz.screenWidth / 8));
                } else {
                    batterNameCells[i].setWidth((CricBuzz.screenWidth / 2) - 35);
                    batterRunsCells[i].setWidth((CricBuzz.screenWidth / 8) + 10);
                    batterBallsCells[i].setWidth((CricBuzz.screenWidth / 8) + 10);
                    batterFoursCells[i].setWidth((CricBuzz.screenWidth / 8));
                    batterSixesCells[i].setWidth((CricBuzz.screenWidth / 8));
                }
                batterRowPanel.addAt("West", batterNameCells[i]);
                batterRowColumns.add(batterRunsCells[i]);
                batterRowColumns.add(batterBallsCells[i]);
                batterRowColumns.add(batterFoursCells[i]);
                batterRowColumns.add(batterSixesCells[i]);
                batterRowPanel.addAt("Center", batterRowColumns);
                matchPanel.add(batterRowPanel);
            }
            // The bowling header order O, M, R, W matches the order in which each bowler row adds
            // overs, maidens, runs and wickets below.
            bowlingHeaderPanel.removeAll();
            System.out.println("444444444");
            bowlingHeaderPanel.addAt("West", bowlingTitleLabel);
            bowlingHeaderColumns.removeAll();
            bowlingHeaderColumns.add(oversHeaderLabel);
            bowlingHeaderColumns.add(maidensHeaderLabel);
            bowlingHeaderColumns.add(bowlingRunsHeaderLabel);
            bowlingHeaderColumns.add(wicketsHeaderLabel);
            System.out.println("555555555");
            if (CricBuzz.screenWidth > 240) {
                wicketsHeaderLabel.setWidth((CricBuzz.screenWidth / 8));
                bowlingRunsHeaderLabel.setWidth((CricBuzz.screenWidth / 8));
                oversHeaderLabel.setWidth((CricBuzz.screenWidth / 8));
                maidensHeaderLabel.setWidth((CricBuzz.screenWidth / 8));
            } else {
                wicketsHeaderLabel.setWidth((CricBuzz.screenWidth / 8));
                bowlingRunsHeaderLabel.setWidth((CricBuzz.screenWidth / 8) + 5);
                oversHeaderLabel.setWidth((CricBuzz.screenWidth / 8) + 10);
                maidensHeaderLabel.setWidth((CricBuzz.screenWidth / 8));
            }
            bowlingHeaderPanel.addAt("Center", bowlingHeaderColumns);
            System.out.println("6666666666");
            matchPanel.add(bowlingHeaderPanel);
            System.out.println("777777777");
            // Builds the two bowler rows the same way as the batter rows, giving overs and runs
            // the extra width on narrow screens.
            for (int i = 0; i < 2; i++) {
                bowlerRowPanel = new Panel(new DefaultLayout());
                bowlerRowColumns = new Panel(new Layout(1));
                bowlerRowPanel.getStyle().setBgPainter(new Border(0xeaeaea, 0xebebeb, false));
                bowlerRowPanel.removeAll();
                bowlerRowColumns.removeAll();
                if (CricBuzz.screenWidth > 240) {
                    bowlerNameCells[i].setWidth((CricBuzz.screenWidth / 2) - 5);
                    bowlerMaidensCells[i].setWidth((CricBuzz.screenWidth / 8));
                    bowlerWicketsCells[i].setWidth((CricBuzz.screenWidth / 8));
                    bowlerRunsCells[i].setWidth((CricBuzz.screenWidth / 8));
                    bowlerOversCells[i].setWidth((CricBuzz.screenWidth / 8));
                } else {
                    bowlerNameCells[i].setWidth((CricBuzz.screenWidth / 2) - 35);
                    bowlerMaidensCells[i].setWidth((CricBuzz.screenWidth / 8));
                    bowlerWicketsCells[i].setWidth((CricBuzz.screenWidth / 8));
                    bowlerRunsCells[i].setWidth((CricBuzz.screenWidth / 8) + 10);
                    bowlerOversCells[i].setWidth((CricBuzz.screenWidth / 8) + 10);
                }
                bowlerRowPanel.addAt("West", bowlerNameCells[i]);
                bowlerRowColumns.add(bowlerOversCells[i]);
                bowlerRowColumns.add(bowlerMaidensCells[i]);
                bowlerRowColumns.add(bowlerRunsCells[i]);
                bowlerRowColumns.add(bowlerWicketsCells[i]);
                bowlerRowPanel.addAt("Center", bowlerRowColumns);
                matchPanel.add(bowlerRowPanel);
            }
            Log.log("-----------strmchState-------------------->>>>>>>>>>>>>>>>>>" + state);
            // For these states the two header panels and both batter and bowler row panels (the
            // first found through its name cell) are taken back out of matchPanel.
            if ((state.equals("nextlive")) || (state.equals("preview")) || (state.equals("Result")) || state.equals("start")) {
                Log.log("am in if ----------->>>>>>>>>>>>>>>>>>" + state);
                // With the tables gone, the bottom panel gets a lighter fill so the area under the
                // header looks empty rather than like part of a table.
                if (bottomPanel != null) {
                    bottomPanel.getStyle().setBgPainter(new Border(0xf9f9f9, 0xf9f9f9, false));
                }
                if (bowlingHeaderPanel != null) {
                    matchPanel.remove(bowlingHeaderPanel);
                }
                if (battingHeaderPanel != null) {
                    matchPanel.remove(battingHeaderPanel);
                }
                if (batterRowPanel != null) {
                    matchPanel.remove(batterNameCells[0].parent);
                    matchPanel.remove(batterRowPanel);
                }
                if (bowlerRowPanel != null) {
                    matchPanel.remove(bowlerNameCells[0].parent);
                    matchPanel.remove(bowlerRowPanel);
                }
            } else {
                Log.log("am in else ----------->>>>>>>>>>>>>>>>>>" + state);
                if (bowlingHeaderPanel != null) {
                    bowlingHeaderPanel.getStyle().setBgPainter(new Border(0xcccccc, 0xcccccc, false));
                }

                if (battingHeaderPanel != null) {
                    battingHeaderPanel.getStyle().setBgPainter(new Border(0xcccccc, 0xcccccc, false));
                }
                if (bottomPanel != null) {
                    bottomPanel.getStyle().setBgPainter(new Border(0xebebeb, 0xebebeb, false));
                }
            }
            // Live matches are polled for fresh scores
            if ((state.equals("inprogress")) || (state.equals("innings break")) || (state.equals("lunch")) || (state.equals("tea")) || (state.equals("drink")) || (state.equals("rain")) || (state.equals("delay")) || (state.equals("preview"))) {
                Log.log("MATCHSTATE------111111--timer------->>>>>>" + state);
                // The first poll comes after 40 s (40000 ms), then one every 2 min (120000 ms).
                // timerPending stops each reload from creating another timer. Navigation (or a tick
                // that cancels the timer) sets timerPending back to true so the next load can
                // schedule a new one.
                if (timerPending == true) {
                    // A timer is about to start, so refreshEnabled is forced on even if a menu
                    // action had turned it off.
                    if (refreshEnabled == false) {
                        refreshEnabled = true;
                    }
                    refreshTimer = new Timer();
                    refreshTimer.schedule(new PollTask(this), 40 * 1000, 2 * 60 * 1000);
                }
                // Cleared whether or not a timer was just made, so repeated loads of a polled
                // state keep a single timer until navigation or a cancel sets it back.
                timerPending = false;
            } else {
                Log.log("MATCHSTATE-----else------>>>>>>" + state);
                // For states that are not polled, only refreshEnabled is turned off; a timer left
                // from an earlier state is not cancelled here.
                refreshEnabled = false;
            }
        } catch (Exception ex) {
            // Runs the same timer decision as the end of the try, so a live match whose drawing
            // failed part-way is still polled and can recover on the next reload. It uses
            // PollTimerTask instead of PollTask.
            Log.log("Exception------>>>>>>" + ex.getMessage());
            ex.printStackTrace();
            if ((state.equals("inprogress")) || (state.equals("innings break")) || (state.equals("lunch")) || (state.equals("tea")) || (state.equals("drink")) || (state.equals("rain")) || (state.equals("delay")) || (state.equals("preview"))) {
                Log.log("MATCHSTATE--catch----111111--timer------->>>>>>" + state);
                if (timerPending == true) {
                    if (refreshEnabled == false) {
                        refreshEnabled = true;
                    }
                    refreshTimer = new Timer();
                    refreshTimer.schedule(new PollTimerTask(this), 40 * 1000, 2 * 60 * 1000);
                }
                timerPending = false;
            } else {
                refreshEnabled = false;
            }
        }
        // The screen is shown before the ad request starts, so the match appears without waiting
        // on the ad; onAdLoaded shows it again when the ad arrives.
        show();
        if (adFetchCount == 0) {
            try {
                AdLoader loader = new AdLoader();
                loader.setup(this, midlet);
                String url = Config.homeUrl;
                System.out.println("---Home---ad---" + Config.homeUrl);
                loader.startFetch(url);
            } catch (Exception ex) {
                System.out.println("splash error" + ex);
            }
            adFetchCount++;
        }
        show();
    }

    /**
     * With true, clears matchPanel and matchList and starts a full asynchronous feed load, so
     * matchIndex and the flags carry over to the next loadMatch but the data does not. With false,
     * only cancels the polling timer and sets timerPending so the next load may schedule a new
     * one.
     */
    public final void autoRefresh(boolean reload) {
        System.out.println("autorefresh-------Home-------------->" + reload);
        System.out.println("Vect size-------1---->" + matchList.size());
        if (reload == true) {
            try {
                matchPanel.removeAll();
                // Only clears when something is there; after this, matchList stays empty until
                // setMatchData adds entries again.
                if (matchList.size() > 0) {
                    matchList.removeAllElements();
                }
                System.out.println("Vect size------2----->" + matchList.size());
                MatchFeedLoader loader = new MatchFeedLoader();
                loader.setup(this, midlet);
                loader.loadAsync(Config.matchFeedUrl);
                AlertUtil.show();
            } catch (Exception ex) {
                System.out.println("splash error" + ex);
                // Any exception while starting the reload ends the application instead of leaving
                // the screen with emptied data.
                midlet.notifyDestroyed();
            }
        } else {
            System.out.println("timer-------------cancel-------->" + reload);
            // Assumes a timer exists; setting timerPending afterwards lets the next polled load
            // create a replacement.
            refreshTimer.cancel();
            timerPending = true;
        }
    }

    /**
     * Sets all three header columns to one height chosen from the state and the length of one text
     * field. For Result on a wide screen, a 12-character man of the match name makes momLine 17
     * characters, which is over 16, giving 130; a 10-character name gives 15 and 120. Narrow
     * screens get 200 either way.
     */
    private void setColumnHeights() {
        if ((state.equals("Result")) || (state.equals("complete"))) {
            Log.log("MOM---------------------------------->>>>>" + momLine.length());
            if (CricBuzz.screenWidth > 240) {
                if (momLine.length() > 16) {
                    leftColumn.setHeight(130);
                    centerColumn.setHeight(130);
                    rightColumn.setHeight(130);
                } else {
                    leftColumn.setHeight(120);
                    centerColumn.setHeight(120);
                    rightColumn.setHeight(120);
                }
            } else {
                if (momLine.length() > 16) {
                    leftColumn.setHeight(200);
                    centerColumn.setHeight(200);
                    rightColumn.setHeight(200);
                } else {
                    leftColumn.setHeight(200);
                    centerColumn.setHeight(200);
                    rightColumn.setHeight(200);
                }
            }
        } else if ((state.equals("inprogress")) || (state.equals("innings break"))) {
            System.out.println("straddnStatus============" + status.length());
            if (CricBuzz.screenWidth > 240) {
                if (status.length() > 16) {
                    leftColumn.setHeight(120);
                    centerColumn.setHeight(120);
                    rightColumn.setHeight(120);
                } else {
                    leftColumn.setHeight(100);
                    centerColumn.setHeight(100);
                    rightColumn.setHeight(100);
                }
            } else {
                leftColumn.setHeight(130);
                centerColumn.setHeight(130);
                rightColumn.setHeight(130);
            }
        } else if ((state.equals("stump")) || (state.equals("tea")) || (state.equals("dinner")) || (state.equals("drink")) || (state.equals("lunch"))) {
            Log.log("Score------->>>>>>>>>" + scoreText.length());
            if (scoreText.length() > 5) {
                Log.log("control came in stump");
                if (CricBuzz.screenWidth > 240) {
                    leftColumn.setHeight(110);
                    centerColumn.setHeight(110);
                    rightColumn.setHeight(110);
                } else {
                    leftColumn.setHeight(140);
                    centerColumn.setHeight(140);
                    rightColumn.setHeight(140);
                }
            } else {
                if (CricBuzz.screenWidth > 240) {
                    leftColumn.setHeight(100);
                    centerColumn.setHeight(100);
                    rightColumn.setHeight(100);
                } else {
                    leftColumn.setHeight(130);
                    centerColumn.setHeight(130);
                    rightColumn.setHeight(130);
                }
            }
        } else if (state.equals("preview")) {
            Log.log("-----------------Control came");
            if (cityCountry.length() <= 18) {
                if (CricBuzz.screenWidth > 240) {
                    leftColumn.setHeight(110);
                    centerColumn.setHeight(110);
                    rightColumn.setHeight(110);
                } else {
                    leftColumn.setHeight(190);
                    centerColumn.setHeight(190);
                    rightColumn.setHeight(190);
                }
            } else {
                if (CricBuzz.screenWidth > 240) {
                    leftColumn.setHeight(120);
                    centerColumn.setHeight(120);
                    rightColumn.setHeight(120);
                } else {
                    leftColumn.setHeight(200);
                    centerColumn.setHeight(200);
                    rightColumn.setHeight(200);
                }
            }
        } else {
            Log.log("-----------------Control came");
            if (status.length() > 25) {
                if (CricBuzz.screenWidth > 240) {
                    leftColumn.setHeight(140);
                    centerColumn.setHeight(140);
                    rightColumn.setHeight(140);
                } else {
                    leftColumn.setHeight(200);
                    centerColumn.setHeight(200);
                    rightColumn.setHeight(200);
                }
            } else {
                if (CricBuzz.screenWidth > 240) {
                    leftColumn.setHeight(140);
                    centerColumn.setHeight(140);
                    rightColumn.setHeight(140);
                } else {
                    leftColumn.setHeight(200);
                    centerColumn.setHeight(200);
                    rightColumn.setHeight(200);
                }
            }
        }
    }

    /**
     * Called once per match during a feed load. Each call appends, and the team table is replaced
     * by the latest one passed, so the last call decides which names and scores loadMatch sees.
     */
    public final void setMatchData(MatchInfo match, Hashtable teams) {
        currentMatch = match;
        teamNames = teams;
        matchList.addElement(currentMatch);
    }

    /**
     * Runs through several independent checks of the event source: share buttons, soft commands,
     * list selections, menu buttons and the ad banner. Most menu actions dismiss the menu first,
     * and each navigation path reloads the whole feed through autoRefresh(true).
     */
    public final void onCommand(CommandEvent evt) {
        // Both share buttons hand a fixed share URL to the platform browser; if no handler is
        // available the exception is only printed.
        if (evt.getSource().equals(facebookButtonCell)) {
            String url = "http://m.facebook.com/sharer.php?u=http://www.scoreapp.example&t=" + CricBuzz.urlEncode("Get live cricket scores here");
            try {
                midlet.platformRequest(url);
            } catch (ConnectionNotFoundException ex) {
                System.out.println("news details(action listner facebook):" + ex.getMessage());
            }
        } else if (evt.getSource().equals(twitterButtonCell)) {
            String url = "http://www.twitter.com/home?status=http://www.scoreapp.example/";
            try {
                midlet.platformRequest(url);
            } catch (ConnectionNotFoundException ex) {
                System.out.println("news details(action listner twitter):" + ex.getMessage());
            }
        } else if (evt.getSource().equals(cancelButtonCell)) {
            refreshEnabled = true;
            socialMenu.dismiss();
            if (timerPending && ((state.equals("inprogress")) || (state.equals("innings break")) || (state.equals("lunch")) || (state.equals("tea")) || (state.equals("drink")) || (state.equals("rain")) || (state.equals("delay")) || (state.equals("preview")))) {
                autoRefresh(true);
            }
        }
        // Refresh is turned off before the menu is built, and stays off until a menu button turns
        // it back on.
        if (evt.getSource().equals(menuCommand)) {
            refreshEnabled = false;
            Log.log("callDialog--------------->");
            new MatchMenuBuilder(this, this).start();
        } else if (evt.getSource().equals(nextMatchCommand)) {
            Log.log("nextuuiikljkuiu=----------------------------");
            if ((state.equals("inprogress")) || (state.equals("innings break")) || (state.equals("lunch")) || (state.equals("tea")) || (state.equals("drink"))) {
                refreshTimer.cancel();
                timerPending = true;
            }
            matchIndex++;
            System.out.println(">n<" + matchIndex);
            System.out.println(">l<" + matchCount);
            if (matchCount == matchIndex) {
                matchIndex = 0;
                refreshEnabled = true;
            }
            autoRefresh(true);
        }

        if (evt.getSource().equals(null)) {
            MatchInfo match = (MatchInfo) matchList.elementAt(((ListSelection) null).getIndex());
            if (match.matchDir.equals("") || match.state.equals("preview")) {
                Log.log("nothing to display");
            } else {
                new CommentaryScreen(midlet, this, match.matchDir, "Home", state);
            }
        }
        if (evt.getSource().equals(null)) {
            MatchInfo match = (MatchInfo) seriesList.elementAt(((ListSelection) null).getIndex());
            new NewsDetailsScreen(midlet, this, Config.detailBaseUrl + match.detailId, seriesList);
        }
        // Opens commentary for the match at matchIndex unless it has no match directory or an
        // empty state, and passes this screen's current state along.
        if (evt.getSource().equals(commentaryButton)) {
            matchMenu.dismiss();
            MatchInfo match = (MatchInfo) matchList.elementAt(matchIndex);
            Log.log(">>>>>>>>>>>>" + match.state);
            if (match.matchDir.equals("") || match.state.equals("")) {
                Log.log("nothing to display");
            } else {
                new CommentaryScreen(midlet, this, match.matchDir, "Home", state);
            }
        } else if (evt.getSource().equals(scorecardButton)) {
            matchMenu.dismiss();
            MatchInfo match = (MatchInfo) matchList.elementAt(matchIndex);
            Log.log(">>>>>>>>>>>>" + match.state);
            if (match.matchDir.equals("") || match.state.equals("preview")) {
                Log.log("nothing to display");
            } else {
                new ScoreCardScreen(midlet, this, match.matchDir, "Home");
            }
        } else if (evt.getSource().equals(newsButton)) {
            matchMenu.dismiss();
            new NewsListScreen(midlet, this);
        } else if (evt.getSource().equals(scheduleButton)) {
            matchMenu.dismiss();
            new ScheduleScreen(midlet, this);
        } else if (evt.getSource().equals(previousButton)) {
            matchMenu.dismiss();
            if ((state.equals("inprogress")) || (state.equals("innings break")) || (state.equals("lunch"))) {
                refreshTimer.cancel();
                timerPending = true;
            }
            if (matchIndex == 0) {
                matchIndex = matchCount - 1;
                autoRefresh(true);
            } else {
                matchIndex--;
                autoRefresh(true);
            }
        } else if (evt.getSource().equals(nextButton)) {
            matchMenu.dismiss();
            if ((state.equals("inprogress")) || (state.equals("innings break")) || (state.equals("lunch"))) {
                refreshTimer.cancel();
                timerPending = true;
            }
            matchIndex++;
            if (matchCount == matchIndex) {
                matchIndex = 0;
                refreshEnabled = true;
                autoRefresh(true);
            } else {
                autoRefresh(true);
            }

        } else if (evt.getSource().equals(aboutButton)) {
            matchMenu.dismiss();
            new AboutScreen(this);
        } else if (evt.getSource().equals(shareButton)) {
            matchMenu.dismiss();
            refreshEnabled = false;
            new SocialMenuBuilder(this, this).start();
        } else if (evt.getSource().equals(feedbackButton)) {
            matchMenu.dismiss();
            new FeedbackScreen(midlet, this);
        } else if (evt.getSource().equals(exitButton)) {
            midlet.notifyDestroyed();
        } else if (evt.getSource().equals(exitMenuButton)) {
            refreshEnabled = true;
            matchMenu.dismiss();
            // A tick while the menu was open cancelled the timer: reload, which schedules a new one.
            if (timerPending && ((state.equals("inprogress")) || (state.equals("innings break")) || (state.equals("lunch")) || (state.equals("tea")) || (state.equals("drink")) || (state.equals("rain")) || (state.equals("delay")) || (state.equals("preview")))) {
                autoRefresh(true);
            }
        } else if (evt.getSource().equals(refreshButton)) {
            matchMenu.dismiss();
            if ((state.equals("inprogress")) || (state.equals("innings break")) || (state.equals("lunch")) || (state.equals("tea")) || (state.equals("drink")) || (state.equals("rain")) || (state.equals("delay")) || (state.equals("preview"))) {
                refreshTimer.cancel();
            }
            timerPending = true;
            refreshEnabled = true;
            autoRefresh(true);
        }
        if (evt.getSource().equals(adBanner)) {
            try {
                if ((clickUrl == null) || clickUrl.equals("")) {
                } else {
                    try {
                        if (clickUrl.substring(0, 4).equals("http")) {
                            midlet.platformRequest(clickUrl);
                        } else {
                            midlet.platformRequest("http://" + clickUrl);
                        }
                    } catch (Exception e) {
                        System.out.println("clickUrl----error---" + e);
                    }
                }
            } catch (Exception ex) {
                System.out.println("ex:" + ex);
            }
        }
    }
    /**
     * Click target of the banner, stored by setAd; when null or empty, clicks on the banner do
     * nothing.
     */
    private String clickUrl;

    /**
     * Loads the ad image into the banner and keeps the link for clicks; the banner only appears
     * laid out once the screen is shown again.
     */
    public final void setAd(String imageUrl, String url) {
        int width = CricBuzz.screenWidth;
        adBanner.setIcon(Picture.loadImage(imageUrl));
        adBanner.setAlignment(4);
        clickUrl = url;
    }

    /**
     * Lays the screen out again once the ad has loaded.
     */
    public final void onAdLoaded() {
        show();
    }

    /**
     * Both focus callbacks only print a line and do not change any state.
     */
    public final void onFocusGained(FocusTarget focusTarget) {
        System.out.println("focus");
    }

    public final void onFocusLost(FocusTarget focusTarget) {
        System.out.println("focus losss");
    }
}
