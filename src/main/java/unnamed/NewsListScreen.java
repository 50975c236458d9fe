/*
 * Shows a "Latest News" header, an ad banner and a NewsList backed by NewsListModel. The
 * constructor starts a NewsFeedLoader on newsFeedUrl and an AdLoader, and stories then arrive
 * through addItem. decodeItems loads each link's thumbnail and shows the screen. Selecting a list
 * entry opens NewsDetailsScreen with the whole newsItems vector and the chosen index, so that
 * screen can page through the same list. The Menu command starts HomeMenuThread, and "Share the
 * app" starts ShareDialogThread. onCommand matches event sources against the menu and share
 * fields, and menuEnabled keeps a second menu build from starting until a choice resets it.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;

public final class NewsListScreen
        extends Screen
        implements CommandListener, NewsListCallback, UpdateListener {

    private NewsList newsList;
    /**
     * Shared by reference with NewsListModel and handed to NewsDetailsScreen, so entries are in
     * the same positions for the list, the model and the details screen.
     */
    Vector newsItems = new Vector();// Vector<Link>()
    private CricBuzz midlet;
    /**
     * Read and written only through the static accessors that NewsListModel calls.
     */
    private int selectedIndex;
    private ListItem latestNewsLabel = new ListItem("Latest News");
    private ListItem spacerLabel = new ListItem(" ");
    private Command menuCommand = new Command("Menu");
    Menu actionMenu;
    Menu shareMenu;
    ButtonBar homeCommand;
    ButtonBar scheduleCommand;
    ButtonBar shareCommand;
    ButtonBar exitCommand;
    /**
     * Three separators, for the menu built by HomeMenuThread.
     */
    ListItem[] menuSeparators = new ListItem[3];
    ButtonItem facebookButton;
    ButtonItem twitterButton;
    ButtonItem cancelButton;
    private Banner adBanner = new Banner();
    private String clickUrl;
    private boolean menuEnabled = true;

    public NewsListScreen(CricBuzz midlet, Screen parent) {
        this.midlet = midlet;
        AlertUtil.setScreenName("NewsPage");
        setLayout(new Layout(2));
        getStyle().setBgPainter(new Border(0xf9f9f9, 0xf9f9f9, false));
        getTitleStyle().setBgPainter(new Border(0x5d8bf7, 0x3a6ee6, false));
        getTitleStyle().setFgColor(0xffffff);
        setCyclic(false);
        addCommand(menuCommand);
        setListener(this);
        new NavigationHelper(midlet, this, parent);
        setEnabled(false);
        setLayout(new Layout(2));
        adBanner.setListener(this);
        latestNewsLabel.getStyle().setFont(FontFactory.create(0, 1, 0));
        latestNewsLabel.getStyle().setFgColor(0xffffff);
        latestNewsLabel.getStyle().setAlign(0);
        latestNewsLabel.setAlignment(4);
        spacerLabel.getStyle().setFont(FontFactory.create(0, 1, 0));
        spacerLabel.getStyle().setFgColor(0xffffff);
        spacerLabel.getStyle().setAlign(0);
        spacerLabel.setAlignment(4);
        NewsFeedLoader feedLoader = new NewsFeedLoader();
        feedLoader.setup(this, midlet);
        feedLoader.loadAsync(Config.newsFeedUrl);
        try {
            AdLoader adLoader = new AdLoader();
            adLoader.setup(this, this.midlet);
            System.out.println("---News---ad---" + Config.newsAdUrl);
            adLoader.startFetch(Config.newsAdUrl);
        } catch (Exception ex) {
            System.out.println("splash error" + ex);
        }

        AlertUtil.show();
        Panel headerPanel = new Panel(new BorderLayout());
        headerPanel.addAt("Center", latestNewsLabel);
        headerPanel.addAt("East", spacerLabel);
        // The header is as wide as the screen.
        headerPanel.setWidth(CricBuzz.screenWidth);
        headerPanel.getStyle().setBgPainter(new Border(0x5d8bf7, 0x3a6ee6, false));
        add(headerPanel);
        add(adBanner);
        // The model reads newsItems from this screen, so the list shows whatever addItem has
        // appended.
        newsList = new NewsList(new NewsListModel(this));
        newsList.setRenderer(new NewsListPanel());
        newsList.setSpacing(0);
        newsList.setCyclic(true);
        newsList.setSelectionMode(0);
        newsList.setListener(this);
        add(newsList);
    }

    /**
     * Loads a thumbnail for each link from its imagePath, then shows the screen. If one load
     * throws, the remaining links keep no thumbnail and show is skipped, and the error is only
     * printed.
     */
    public final void decodeItems() {
        try {
            for (int i = 0; i < newsItems.size(); i++) {
                ((Link) newsItems.elementAt(i)).thumbnail = TextUtil.loadImage(((Link) newsItems.elementAt(i)).imagePath);
            }

            show();
        } catch (Exception e) {
            System.out.println("Error Popup! in function: " + e);
        }
    }

    public final void addItem(Link link) {
        newsItems.addElement(link);
    }

    public final void onCommand(CommandEvent ev) {

        // The list's selected index is used directly as the newsItems index, because the model
        // serves that vector in order.
        if (ev.getSource().equals(newsList)) {
            int index = newsList.getSelectedIndex();
            Link link = (Link) newsItems.elementAt(index);
            // Builds the story address the same way NewsDetailsScreen does when paging, so paging
            // starts from the chosen link.
            new NewsDetailsScreen(midlet, this, Config.detailBaseUrl + link.url, newsItems, index);
        }
        // While menuEnabled is false, pressing Menu again does not start a second builder. Each
        // actionMenu choice resets it.
        if (ev.getSource().equals(menuCommand)) {
            if (menuEnabled) {
                new HomeMenuThread(this, this).start();
                menuEnabled = false;
            }

        }
        // Each choice resets menuEnabled and dismisses actionMenu before opening its target. Exit
        // only resets and dismisses.
        if (ev.getSource().equals(homeCommand)) {
            menuEnabled = true;
            actionMenu.dismiss();
            new HomeScreen(midlet);
        } else if (ev.getSource().equals(scheduleCommand)) {
            menuEnabled = true;
            actionMenu.dismiss();
            new ScheduleScreen(midlet, this);
        } else if (ev.getSource().equals(shareCommand)) {
            menuEnabled = true;
            actionMenu.dismiss();
            new ShareDialogThread(this, this).start();
        } else if (ev.getSource().equals(exitCommand)) {
            menuEnabled = true;
            actionMenu.dismiss();
        }

        if (ev.getSource().equals(facebookButton)) {

            // The shared text is fixed and does not depend on any story. Only the title part is
            // encoded.
            String shareUrl = "http://m.facebook.com/sharer.php?u=http://www.scores.example&t=" + CricBuzz.urlEncode("Get live cricket scores here");

            try {
                this.midlet.platformRequest(shareUrl);
            } catch (ConnectionNotFoundException ex1) {
                System.out.println("news details(action listner facebook):" + ex1.getMessage());
            }

        } else if (ev.getSource().equals(twitterButton)) {
            String shareUrl = "http://www.twitter.com/home?status=http://www.scores.example/";
            try {
                this.midlet.platformRequest(shareUrl);
            } catch (ConnectionNotFoundException ex2) {
                System.out.println("news details(action listner twitter):" + ex2.getMessage());
            }

        } else if (ev.getSource().equals(cancelButton)) {

            shareMenu.dismiss();

        }

        if (ev.getSource().equals(adBanner)) {
            try {
                if (clickUrl != null && !clickUrl.equals("")) {
                    try {
                        System.out.println("clickUrl-" + clickUrl);
                        if (clickUrl.substring(0, 4).equals("http")) {
                            this.midlet.platformRequest(clickUrl);
                        } else {
                            this.midlet.platformRequest("http://" + clickUrl);
                        }

                    } catch (Exception xx) {
                        System.out.println("clickUrl----error---" + xx);
                    }
                }

            } catch (Exception x) {
                System.out.println("ex:" + x);
            }
        }
    }

    public final void setAd(String imageUrl, String actionUrl) {

        // The image is loaded now, and actionUrl is kept for the banner click in onCommand.
        adBanner.setIcon(TextUtil.loadImage(imageUrl));
        adBanner.setAlignment(4);

        clickUrl = actionUrl;

    }

    /**
     * Only logs. The screen is not shown again here.
     */
    public void onAdLoaded() {
        System.out.println("add will show==============");
    }

    /**
     * @return the selectedIndex
     */
    static int getSelectedIndex(NewsListScreen newsListScreen) {
        return newsListScreen.selectedIndex;
    }

    /**
     * @param aSelectedIndex the selectedIndex to set
     */
    static void setSelectedIndex(NewsListScreen newsListScreen, int aSelectedIndex) {
        newsListScreen.selectedIndex = aSelectedIndex;
    }
}
