package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.midlet.MIDlet;

/**
 * Schedule home screen with three entries, filled from the MatchListCallback add* calls. Each
 * entry opens a sub-screen of banners, and every banner leads to a MatchListScreen.
 */
public final class ScheduleScreen extends Screen implements CommandListener,
        MatchListCallback, UpdateListener {

    private Banner teamsButton;
    private Banner seriesButton;
    private Banner matchesButton;

    /**
     * Element i of teamVector and seriesVector backs banner i in showTeams and showSeries.
     * onCommand maps a pressed banner back to its element by that index.
     */
    private Vector teamVector = new Vector();
    private Vector matchVector = new Vector();
    private Vector seriesNames;

    private Vector seriesVector = new Vector();

    /**
     * Each array stays null until its screen is first built. onCommand checks for null before
     * scanning.
     */
    private Banner[] teamButtons = null;
    private Banner[] seriesButtons = null;
    private Banner[] matchButtons = null;

    private Screen teamsScreen;
    private Screen seriesScreen;
    private Screen scheduleScreen;

    private Command menuCommand = new Command("Menu");

    Menu homeMenu;
    ButtonBar homeButton, newsButton, exitButton;
    ListItem[] menuItems = new ListItem[3];
    private CricBuzz midlet;
    private String currentSeries;
    /**
     * One ad banner per screen: 1 on this screen, 2 on teams, 3 on series, 4 on all fixtures. All
     * four open linkClickUrl.
     */
    private Banner linkBanner1 = new Banner();
    private Banner linkBanner2 = new Banner();
    private Banner linkBanner3 = new Banner();
    private Banner linkBanner4 = new Banner();
    private String linkImageUrl;
    private String linkClickUrl;

    public ScheduleScreen(final CricBuzz cricBuzz, final Screen screen) {
        super();
        this.midlet = cricBuzz;
        final Ticker ticker = new Ticker(this, "Schedule");
        AlertUtil.setScreenName("Schedule");
        ticker.start();
        this.addCommand(this.menuCommand);
        this.setListener(this);
        new NavBar(midlet, this, screen);
        this.setCyclic(false);
        this.linkBanner1.addListener(this);
        this.linkBanner2.addListener(this);
        this.linkBanner3.addListener(this);
        this.linkBanner4.addListener(this);
        // Field names do not match labels. matchesButton ("Tournament") opens series, seriesButton
        // ("Teams") opens teams, and teamsButton ("All fixtures") groups matches by series.
        this.matchesButton = new Banner("Tournament");
        this.seriesButton = new Banner("Teams");
        this.teamsButton = new Banner("All fixtures");
        this.seriesButton.addListener(this);
        this.matchesButton.addListener(this);
        this.teamsButton.addListener(this);
        final MatchListLoader matchListLoader;
        (matchListLoader = new MatchListLoader()).setup(this, midlet);
        matchListLoader.startFetch(Config.scheduleUrl);
        try {
            final AdLoader adLoader;
            (adLoader = new AdLoader()).setup(this, midlet);
            adLoader.startFetch(Config.defaultUrl);
        }
        catch (Exception ex) {
            System.out.println("splash error" + ex);
            ((MIDlet) midlet).notifyDestroyed();
        }
        AlertUtil.show();
    }

    @Override
    public final void addSeries(final MatchSummary matchSummary) {
        this.seriesVector.addElement(matchSummary);
    }

    @Override
    public final void addTeam(final MatchSummary matchSummary) {
        this.teamVector.addElement(matchSummary);
    }

    @Override
    public final void addMatch(final MatchSummary matchSummary) {
        this.matchVector.addElement(matchSummary);
    }

    @Override
    public final void onFetchComplete() {
        AlertUtil.dialog.dismiss();
        Log.log("teamVector size = " + this.teamVector.size());
        Log.log("matchVector size = " + this.matchVector.size());
        Log.log("seriesVector size = " + this.seriesVector.size());
        this.add(this.linkBanner1);
        this.add(this.seriesButton);
        this.add(this.matchesButton);
        this.add(this.teamsButton);
        this.show();
    }

    public final void onCommand(final CommandEvent event) {
        // "All fixtures" builds one banner per distinct seriesName in matchVector, in order of
        // first appearance.
        if (event.getSource().equals(this.teamsButton)) {
            if (this.matchVector.size() != 0) {
                // seriesNames is fresh here, so the series of element 0 always seeds the list.
                this.seriesNames = new Vector();
                this.scheduleScreen = new Screen();
                this.scheduleScreen.reset();
                final Ticker ticker;
                (ticker = new Ticker(this.scheduleScreen, "Schedule")).start();
                this.scheduleScreen.addCommand(this.menuCommand);
                this.scheduleScreen.setListener(this);
                new NavBar(this.scheduleScreen, this);
                this.scheduleScreen.setHeader(this.linkBanner4);
                this.scheduleScreen.add(this.linkBanner4);
                if (this.seriesNames.size() == 0) {
                    this.currentSeries = ((MatchSummary) this.matchVector.elementAt(0)).seriesName;
                    this.seriesNames.addElement(this.currentSeries);
                }
                // currentSeries follows the previous match's series, and a change adds the new
                // name unless it is already listed. For example, series A, B, A gives [A, B].
                for (int i = 0; i < this.matchVector.size(); ++i) {
                    if (this.currentSeries.equals(((MatchSummary) this.matchVector.elementAt(i)).seriesName)) {
                        Log.log("its matchingggggggggg");
                    }
                    else {
                        Log.log("its notttttttttttt matchingggggggggg");
                        if (!this.seriesNames.contains(this.currentSeries = ((MatchSummary) this.matchVector.elementAt(i)).seriesName)) {
                            this.seriesNames.addElement(this.currentSeries);
                        }
                    }
                }
                // matchButtons[i] stands for seriesNames[i]; the handler below relies on this.
                this.matchButtons = new Banner[this.seriesNames.size()];
                for (int i = 0; i < this.seriesNames.size(); ++i) {
                    System.out.println("------str--------------->" + this.seriesNames.elementAt(i).toString());
                    (this.matchButtons[i] = new Banner(this.seriesNames.elementAt(i).toString())).addListener(this);
                    this.scheduleScreen.add(this.matchButtons[i]);
                }
                this.scheduleScreen.show();
            }
            else {
                AlertUtil.show("No Games Scheduled");
            }
        }
        else if (event.getSource().equals(this.matchesButton)) {
            if (this.seriesVector.size() != 0) {
                showSeries();
            }
            else {
                AlertUtil.show("No Games Scheduled");
            }
        }
        else if (event.getSource().equals(this.seriesButton)) {
            if (this.teamVector.size() != 0) {
                showTeams();
            }
            else {
                AlertUtil.show("No Games Scheduled");
            }
        }
        // These scans run on every event, including events from the other screens, because the
        // arrays persist once built.
        if (this.teamButtons != null) {
            for (int i = 0; i < this.teamButtons.length; ++i) {
                if (event.getSource().equals(this.teamButtons[i])) {
                    new MatchListScreen(midlet, this.teamsScreen, (MatchSummary) this.teamVector.elementAt(i), this.matchVector, "team", this.linkImageUrl, this.linkClickUrl);
                }
            }
        }
        if (this.seriesButtons != null) {
            for (int i = 0; i < this.seriesButtons.length; ++i) {
                if (event.getSource().equals(this.seriesButtons[i])) {
                    new MatchListScreen(midlet, this.seriesScreen, (MatchSummary) this.seriesVector.elementAt(i), this.matchVector, "schedule", this.linkImageUrl, this.linkClickUrl);
                }
            }
        }
        if (this.matchButtons != null) {
            for (int i = 0; i < this.matchButtons.length; ++i) {
                if (event.getSource().equals(this.matchButtons[i])) {
                    new MatchListScreen(midlet, this.scheduleScreen, this.seriesNames.elementAt(i).toString(), this.matchVector, this.linkImageUrl, this.linkClickUrl);
                }
            }
        }
        if (event.getSource().equals(this.menuCommand)) {
            final ScheduleMenuThread homeMenuThread2;
            (homeMenuThread2 = new ScheduleMenuThread(this, this)).start();
        }
        if (event.getSource().equals(this.homeButton)) {
            // After clearing, pressing "All fixtures" on this screen shows "No Games Scheduled"
            // until matches are added again.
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
            // Exit only closes the popup; the app keeps running.
            this.homeMenu.dismiss();
        }
        if (event.getSource().equals(this.linkBanner1)) {
            try {
                if (this.linkClickUrl == null || this.linkClickUrl.equals("")) {
                    return;
                }
                try {
                    System.out.println("clickUrl-" + this.linkClickUrl);
                    // A URL shorter than four characters makes substring throw, and the catch
                    // below takes it.
                    if (this.linkClickUrl.substring(0, 4).equals("http")) {
                        ((MIDlet) this.midlet).platformRequest(this.linkClickUrl);
                    }
                    else {
                        ((MIDlet) this.midlet).platformRequest("http://" + this.linkClickUrl);
                    }
                    // Every path returns, so no later check runs for this event.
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
        if (event.getSource().equals(this.linkBanner2)) {
            try {
                if (this.linkClickUrl == null || this.linkClickUrl.equals("")) {
                    return;
                }
                try {
                    if (this.linkClickUrl.substring(0, 4).equals("http")) {
                        ((MIDlet) this.midlet).platformRequest(this.linkClickUrl);
                    }
                    else {
                        ((MIDlet) this.midlet).platformRequest("http://" + this.linkClickUrl);
                    }
                    return;
                }
                catch (ConnectionNotFoundException ex) {
                    final ConnectionNotFoundException notFound = ex;
                    notFound.printStackTrace();
                    return;
                }
            }
            catch (Exception e) {
                System.out.println("ex:" + e);
                return;
            }
        }
        if (event.getSource().equals(this.linkBanner3)) {
            try {
                if (this.linkClickUrl == null || this.linkClickUrl.equals("")) {
                    return;
                }
                try {
                    if (this.linkClickUrl.substring(0, 4).equals("http")) {
                        ((MIDlet) this.midlet).platformRequest(this.linkClickUrl);
                    }
                    else {
                        ((MIDlet) this.midlet).platformRequest("http://" + this.linkClickUrl);
                    }
                    return;
                }
                catch (ConnectionNotFoundException ex) {
                    final ConnectionNotFoundException notFound = ex;
                    notFound.printStackTrace();
                    return;
                }
            }
            catch (Exception e) {
                System.out.println("ex:" + e);
                return;
            }
        }
        if (event.getSource().equals(this.linkBanner4)) {
            try {
                if (this.linkClickUrl == null || this.linkClickUrl.equals("")) {
                    return;
                }
                try {
                    if (this.linkClickUrl.substring(0, 4).equals("http")) {
                        ((MIDlet) this.midlet).platformRequest(this.linkClickUrl);
                    }
                    else {
                        ((MIDlet) this.midlet).platformRequest("http://" + this.linkClickUrl);
                    }
                    return;
                }
                catch (ConnectionNotFoundException ex) {
                    final ConnectionNotFoundException notFound = ex;
                    notFound.printStackTrace();
                    return;
                }
            }
            catch (Exception e) {
                System.out.println("ex:" + e);
                return;
            }
        }
    }

    /**
     * Builds a new teams screen on each call. teamButtons[i] is labelled from teamVector[i].
     */
    private void showTeams() {
        teamsScreen = new Screen();
        Ticker ticker;
        (ticker = new Ticker(this.teamsScreen, "Teams")).start();
        this.teamsScreen.addCommand(this.menuCommand);
        this.teamsScreen.setListener(this);
        new NavBar(this.teamsScreen, this);
        this.teamsScreen.setHeader(this.linkBanner2);
        this.teamsScreen.add(this.linkBanner2);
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

    /**
     * Builds a new series screen on each call. seriesButtons[i] is labelled from seriesVector[i].
     */
    private void showSeries() {
        this.seriesScreen = new Screen();
        this.seriesScreen.reset();
        Ticker ticker;
        (ticker = new Ticker(this.seriesScreen, "Series")).start();
        this.seriesScreen.addCommand(this.menuCommand);
        this.seriesScreen.setListener(this);
        new NavBar(this.seriesScreen, this);
        this.seriesScreen.setHeader(this.linkBanner3);
        this.seriesScreen.add(this.linkBanner3);
        this.seriesButtons = new Banner[this.seriesVector.size()];
        for (int i = 0; i < this.seriesButtons.length; ++i) {
            this.seriesButtons[i] = new Banner(((MatchSummary) this.seriesVector
                    .elementAt(i)).seriesTitle);
            this.seriesButtons[i].addListener(this);
            this.seriesScreen.add(this.seriesButtons[i]);
        }
        this.seriesScreen.show();
    }

    /**
     * Loads the image once per banner. The stored URLs are passed to every MatchListScreen opened
     * later.
     */
    public final void setAd(final String imageUrl, final String clickUrl) {
        int width = CricBuzz.screenWidth;
        this.linkBanner1.setIcon(TextUtil.loadImage(imageUrl));
        this.linkBanner2.setIcon(TextUtil.loadImage(imageUrl));
        this.linkBanner3.setIcon(TextUtil.loadImage(imageUrl));
        this.linkBanner4.setIcon(TextUtil.loadImage(imageUrl));
        this.linkBanner1.setAlignment(4);
        this.linkBanner2.setAlignment(4);
        this.linkBanner3.setAlignment(4);
        this.linkBanner4.setAlignment(4);
        this.linkImageUrl = imageUrl;
        this.linkClickUrl = clickUrl;
    }

    /**
     * Left empty. Nothing happens on this screen when an update finishes.
     */
    public final void onAdLoaded() {
    }
}
