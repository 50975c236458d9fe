/*
 * Shows the schedule section: it fetches teams, series and matches plus an ad, then lets the user
 * open a MatchListScreen for one team, one series or one month. The constructor starts a
 * MatchListLoader with this screen as callback; addTeam, addSeries and addMatch append to three
 * vectors, and onFetchComplete adds the ad banner and the three category banners and shows the
 * screen. An AdLoader delivers the ad through setAd, which fills four ad banners and stores the
 * click URL. onCommand serves this screen, its three sub-screens and the popup menu, dispatching
 * by comparing the event source with stored widgets.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;

public final class ScheduleScreen extends Screen implements CommandListener,
        MatchListCallback, UpdateListener {

    /**
     * The three category banners on the main screen; onCommand builds a sub-screen for the one
     * pressed.
     */
    private Banner fixturesButton;
    private Banner teamsButton;
    private Banner tournamentButton;

    /**
     * Element i of teamVector and seriesVector backs banner i in showTeams and showSeries.
     * onCommand maps a pressed banner back to its element by that index.
     */
    private Vector teamVector = new Vector();
    /**
     * Every fetched match in arrival order; the whole vector goes to each MatchListScreen, and
     * leaving through Home or News empties it.
     */
    private Vector matchVector = new Vector();
    /**
     * Distinct month names in first-seen order, rebuilt on every All fixtures press.
     */
    private Vector monthNames;

    private Vector seriesVector = new Vector();

    /**
     * Each array stays null until its screen is first built. onCommand checks for null before
     * scanning.
     */
    private Banner[] teamButtons = null;
    private Banner[] seriesButtons = null;
    private Banner[] monthButtons = null;

    /**
     * Each sub-screen is rebuilt on every press of its banner and handed to MatchListScreen along
     * with the chosen entry.
     */
    private Screen teamsScreen;
    private Screen seriesScreen;
    private Screen fixturesScreen;

    /**
     * One command object is added to this screen and all three sub-screens, so the single check in
     * onCommand opens the menu from any of them.
     */
    private Command menuCommand = new Command("Menu");

    /**
     * Filled by ScheduleMenuThread when the menu command fires; null until then.
     */
    Menu homeMenu;
    ButtonBar homeButton, newsButton, exitButton;
    ListItem[] separators = new ListItem[3];
    private CricBuzz midlet;
    private String currentMonth;
    /**
     * One ad banner per screen: this one, teams, series and all fixtures. All four open
     * linkClickUrl.
     */
    private Banner adBanner = new Banner();
    private Banner teamsAdBanner = new Banner();
    private Banner seriesAdBanner = new Banner();
    private Banner fixturesAdBanner = new Banner();
    /**
     * Set by setAd; both stay null until the ad arrives, and are passed on to every
     * MatchListScreen.
     */
    private String linkImageUrl;
    private String linkClickUrl;

    public ScheduleScreen(final CricBuzz cricBuzz, final Screen previous) {
        super();
        this.midlet = cricBuzz;
        final Ticker ticker = new Ticker(this, "Schedule");
        AlertUtil.setScreenName("Schedule");
        ticker.start();
        this.addCommand(this.menuCommand);
        this.setListener(this);
        new NavBar(midlet, this, previous);
        this.setCyclic(false);
        // This screen listens to all four ad banners, including those shown on the sub-screens.
        this.adBanner.addListener(this);
        this.teamsAdBanner.addListener(this);
        this.seriesAdBanner.addListener(this);
        this.fixturesAdBanner.addListener(this);
        this.tournamentButton = new Banner("Tournament");
        this.teamsButton = new Banner("Teams");
        this.fixturesButton = new Banner("All fixtures");
        this.teamsButton.addListener(this);
        this.tournamentButton.addListener(this);
        this.fixturesButton.addListener(this);
        // Match data comes from Config.scheduleUrl and the ad from Config.defaultUrl; nothing is
        // added to this screen until onFetchComplete.
        final MatchListLoader matchListLoader = new MatchListLoader();
        matchListLoader.setup(this, midlet);
        matchListLoader.startFetch(Config.scheduleUrl);
        // If creating or starting the ad loader throws, the error is printed and the midlet is
        // destroyed.
        try {
            final AdLoader adLoader = new AdLoader();
            adLoader.setup(this, midlet);
            adLoader.startFetch(Config.defaultUrl);
        }
        catch (Exception ex) {
            System.out.println("splash error" + ex);
            midlet.notifyDestroyed();
        }
        // Opens the wait alert; onFetchComplete later dismisses AlertUtil.dialog.
        AlertUtil.show();
    }

    @Override
    public final void addSeries(final MatchSummary matchSummary) {
        this.seriesVector.addElement(matchSummary);
    }

    @Override
    public final void addTeam(final MatchSummary matchSummary) {
        // Arrival order here fixes the order of the team banners in showTeams.
        this.teamVector.addElement(matchSummary);
    }

    @Override
    public final void addMatch(final MatchSummary matchSummary) {
        // Matches stay in arrival order, which sets the month order in the fixtures list.
        this.matchVector.addElement(matchSummary);
    }

    @Override
    public final void onFetchComplete() {
        AlertUtil.dialog.dismiss();
        Log.log("teamVector size = " + this.teamVector.size());
        Log.log("matchVector size = " + this.matchVector.size());
        Log.log("seriesVector size = " + this.seriesVector.size());
        this.add(this.adBanner);
        this.add(this.teamsButton);
        this.add(this.tournamentButton);
        this.add(this.fixturesButton);
        this.show();
    }

    public final void onCommand(final CommandEvent event) {
        if (event.getSource().equals(this.fixturesButton)) {
            // With no matches the sub-screen is not built and an alert is shown instead.
            if (this.matchVector.size() != 0) {
                // monthNames is fresh here, so the month of element 0 always seeds the list.
                this.monthNames = new Vector();
                // The previous fixtures screen and its month buttons are replaced, so presses on
                // an older instance no longer match.
                this.fixturesScreen = new Screen();
                this.fixturesScreen.reset();
                new Ticker(this.fixturesScreen, "Schedule").start();
                this.fixturesScreen.addCommand(this.menuCommand);
                this.fixturesScreen.setListener(this);
                new NavBar(this.fixturesScreen, this);
                this.fixturesScreen.setHeader(this.fixturesAdBanner);
                this.fixturesScreen.add(this.fixturesAdBanner);
                if (this.monthNames.size() == 0) {
                    this.currentMonth = ((MatchSummary) this.matchVector.elementAt(0)).monthYear;
                    this.monthNames.addElement(this.currentMonth);
                }
                // currentMonth follows the previous match's month, and a change adds the new
                // name unless it is already listed. For example, months A, B, A give [A, B].
                for (int i = 0; i < this.matchVector.size(); ++i) {
                    if (this.currentMonth.equals(((MatchSummary) this.matchVector.elementAt(i)).monthYear)) {
                        Log.log("its matchingggggggggg");
                    }
                    else {
                        Log.log("its notttttttttttt matchingggggggggg");
                        if (!this.monthNames.contains(this.currentMonth = ((MatchSummary) this.matchVector.elementAt(i)).monthYear)) {
                            this.monthNames.addElement(this.currentMonth);
                        }
                    }
                }
                // monthButtons[i] stands for monthNames[i]; the handler below relies on this.
                this.monthButtons = new Banner[this.monthNames.size()];
                for (int i = 0; i < this.monthNames.size(); ++i) {
                    System.out.println("------str--------------->" + this.monthNames.elementAt(i).toString());
                    this.monthButtons[i] = new Banner(this.monthNames.elementAt(i).toString());
                    this.monthButtons[i].addListener(this);
                    this.fixturesScreen.add(this.monthButtons[i]);
                }
                this.fixturesScreen.show();
            }
            else {
                AlertUtil.show("No Games Scheduled");
            }
        }
        else if (event.getSource().equals(this.tournamentButton)) {
            if (this.seriesVector.size() != 0) {
                showSeries();
            }
            else {
                AlertUtil.show("No Games Scheduled");
            }
        }
        else if (event.getSource().equals(this.teamsButton)) {
            if (this.teamVector.size() != 0) {
                showTeams();
            }
            else {
                AlertUtil.show("No Games Scheduled");
            }
        }
        // These scans run for every event, after the category branch above; a null array means
        // that sub-screen was never built.
        if (this.teamButtons != null) {
            for (int i = 0; i < this.teamButtons.length; ++i) {
                if (event.getSource().equals(this.teamButtons[i])) {
                    // Button i maps to teamVector element i; the team summary and all matches go
                    // to the list screen with the mode string "team".
                    new MatchListScreen(midlet, this.teamsScreen, (MatchSummary) this.teamVector.elementAt(i), this.matchVector, "team", this.linkImageUrl, this.linkClickUrl);
                }
            }
        }
        if (this.seriesButtons != null) {
            for (int i = 0; i < this.seriesButtons.length; ++i) {
                if (event.getSource().equals(this.seriesButtons[i])) {
                    // Same index mapping for series, with the mode string "schedule".
                    new MatchListScreen(midlet, this.seriesScreen, (MatchSummary) this.seriesVector.elementAt(i), this.matchVector, "schedule", this.linkImageUrl, this.linkClickUrl);
                }
            }
        }
        if (this.monthButtons != null) {
            for (int i = 0; i < this.monthButtons.length; ++i) {
                if (event.getSource().equals(this.monthButtons[i])) {
                    // Months use the constructor that takes the month name instead of a summary.
                    new MatchListScreen(midlet, this.fixturesScreen, this.monthNames.elementAt(i).toString(), this.matchVector, this.linkImageUrl, this.linkClickUrl);
                }
            }
        }
        if (event.getSource().equals(this.menuCommand)) {
            // A new thread runs on each press and rebuilds homeMenu and its buttons.
            new ScheduleMenuThread(this, this).start();
        }
        if (event.getSource().equals(this.homeButton)) {
            // Clearing matchVector means a later All fixtures press on this screen shows the
            // no-games alert.
            this.matchVector.removeAllElements();
            this.homeMenu.dismiss();
            new HomeScreen(this.midlet);
        }
        else if (event.getSource().equals(this.newsButton)) {
            this.matchVector.removeAllElements();
            this.homeMenu.dismiss();
            new NewsListScreen(midlet, this);
        }
        else if (event.getSource().equals(this.exitButton)) {
            // Exit only closes the menu.
            this.homeMenu.dismiss();
        }
        if (event.getSource().equals(this.adBanner)) {
            try {
                if (this.linkClickUrl == null || this.linkClickUrl.equals("")) {
                    return;
                }
                try {
                    System.out.println("clickUrl-" + this.linkClickUrl);
                    if (this.linkClickUrl.substring(0, 4).equals("http")) {
                        this.midlet.platformRequest(this.linkClickUrl);
                    }
                    else {
                        this.midlet.platformRequest("http://" + this.linkClickUrl);
                    }
                    return;
                }
                catch (Exception ex) {
                    System.out.println("clickUrl----error---" + ex);
                    return;
                }
            }
            catch (Exception e) {
                System.out.println("ex" + e);
                return;
            }
        }
        if (event.getSource().equals(this.teamsAdBanner)) {
            // Same handling as the main ad banner, except that only ConnectionNotFoundException is
            // caught inside; other exceptions reach the outer catch and are printed.
            try {
                if (this.linkClickUrl == null || this.linkClickUrl.equals("")) {
                    return;
                }
                try {
                    if (this.linkClickUrl.substring(0, 4).equals("http")) {
                        this.midlet.platformRequest(this.linkClickUrl);
                    }
                    else {
                        this.midlet.platformRequest("http://" + this.linkClickUrl);
                    }
                    return;
                }
                catch (ConnectionNotFoundException ex) {
                    ex.printStackTrace();
                    return;
                }
            }
            catch (Exception e) {
                System.out.println("ex:" + e);
                return;
            }
        }
        if (event.getSource().equals(this.seriesAdBanner)) {
            try {
                if (this.linkClickUrl == null || this.linkClickUrl.equals("")) {
                    return;
                }
                try {
                    if (this.linkClickUrl.substring(0, 4).equals("http")) {
                        this.midlet.platformRequest(this.linkClickUrl);
                    }
                    else {
                        this.midlet.platformRequest("http://" + this.linkClickUrl);
                    }
                    return;
                }
                catch (ConnectionNotFoundException ex) {
                    ex.printStackTrace();
                    return;
                }
            }
            catch (Exception e) {
                System.out.println("ex:" + e);
                return;
            }
        }
        if (event.getSource().equals(this.fixturesAdBanner)) {
            try {
                if (this.linkClickUrl == null || this.linkClickUrl.equals("")) {
                    return;
                }
                try {
                    if (this.linkClickUrl.substring(0, 4).equals("http")) {
                        this.midlet.platformRequest(this.linkClickUrl);
                    }
                    else {
                        this.midlet.platformRequest("http://" + this.linkClickUrl);
                    }
                    return;
                }
                catch (ConnectionNotFoundException ex) {
                    ex.printStackTrace();
                    return;
                }
            }
            catch (Exception e) {
                System.out.println("ex:" + e);
                return;
            }
        }
    }

    private void showTeams() {
        // A new teams screen replaces the old one each time, and teamButtons is replaced with it.
        teamsScreen = new Screen();
        new Ticker(this.teamsScreen, "Teams").start();
        this.teamsScreen.addCommand(this.menuCommand);
        this.teamsScreen.setListener(this);
        new NavBar(this.teamsScreen, this);
        this.teamsScreen.setHeader(this.teamsAdBanner);
        this.teamsScreen.add(this.teamsAdBanner);
        // Banner i is labelled with element i's teamName, matching the index lookup in onCommand.
        this.teamButtons = new Banner[this.teamVector.size()];
        for (int i = 0; i < this.teamButtons.length; ++i) {
            System.out.println("in looppppppppppp");
            this.teamButtons[i] = new Banner(((MatchSummary) this.teamVector
                    .elementAt(i)).teamName);
            this.teamButtons[i].addListener(this);
            this.teamsScreen.add(this.teamButtons[i]);
        }
        this.teamsScreen.show();
    }

    private void showSeries() {
        this.seriesScreen = new Screen();
        this.seriesScreen.reset();
        new Ticker(this.seriesScreen, "Series").start();
        this.seriesScreen.addCommand(this.menuCommand);
        this.seriesScreen.setListener(this);
        new NavBar(this.seriesScreen, this);
        this.seriesScreen.setHeader(this.seriesAdBanner);
        this.seriesScreen.add(this.seriesAdBanner);
        // Banner i shows element i's seriesTitle; onCommand relies on the same index.
        this.seriesButtons = new Banner[this.seriesVector.size()];
        for (int i = 0; i < this.seriesButtons.length; ++i) {
            this.seriesButtons[i] = new Banner(((MatchSummary) this.seriesVector
                    .elementAt(i)).seriesTitle);
            this.seriesButtons[i].addListener(this);
            this.seriesScreen.add(this.seriesButtons[i]);
        }
        this.seriesScreen.show();
    }

    public final void setAd(final String imageUrl, final String clickUrl) {
        // The image is loaded once per banner, four loads in all, so every screen's ad shows the
        // same picture.
        this.adBanner.setIcon(TextUtil.loadImage(imageUrl));
        this.teamsAdBanner.setIcon(TextUtil.loadImage(imageUrl));
        this.seriesAdBanner.setIcon(TextUtil.loadImage(imageUrl));
        this.fixturesAdBanner.setIcon(TextUtil.loadImage(imageUrl));
        this.adBanner.setAlignment(4);
        this.teamsAdBanner.setAlignment(4);
        this.seriesAdBanner.setAlignment(4);
        this.fixturesAdBanner.setAlignment(4);
        // The URLs are kept for ad clicks and for passing to each MatchListScreen.
        this.linkImageUrl = imageUrl;
        this.linkClickUrl = clickUrl;
    }

    /**
     * Nothing to do here; the ad is applied entirely in setAd.
     */
    public final void onAdLoaded() {
    }
}
