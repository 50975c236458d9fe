package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;

/**
 * Lists news links. Selecting one opens NewsDetailsScreen with the whole newsItems vector, so that
 * screen can page through the same list.
 */
public final class NewsListScreen
        extends Screen
        implements CommandListener, NewsListCallback, UpdateListener {

    private NewsList newsList;
    Vector newsItems = new Vector();// Vector<Link>()
    private CricBuzz midlet;
    private int selectedIndex;
    private ListItem latestNewsLabel = new ListItem("Latest News");
    private ListItem spacerLabel = new ListItem(" ");
    private Command menuBar = new Command("Menu");
    Menu topMenu;
    Menu bottomMenu;
    ButtonBar homeCommand;
    ButtonBar scheduleCommand;
    ButtonBar shareCommand;
    ButtonBar exitCommand;
    ListItem[] adButtons = new ListItem[3];
    ButtonItem facebookButton;
    ButtonItem twitterButton;
    ButtonItem relatedCommand;
    private Banner clickLink = new Banner();
    private String clickUrl;
    private boolean menuEnabled = true;

    /**
     * The feed and ad loads start before the list is built. Links arrive through addItem, and
     * NewsListModel reads newsItems live, so the list shows whatever has been added so far.
     */
    public NewsListScreen(CricBuzz midlet, Screen parentToBeEntered) {
        this.midlet = midlet;
        AlertUtil.setScreenName("NewsPage");
        setLayout(new Layout(2));
        getStyle().setBgPainter(new Border(0xf9f9f9, 0xf9f9f9, false));
        getTitleStyle().setBgPainter(new Border(0x5d8bf7, 0x3a6ee6, false));
        getTitleStyle().setFgColor(0xffffff);
        setCyclic(false);
        addCommand(menuBar);
        setListener(this);
        new NavigationHelper(midlet, this, parentToBeEntered);
        setEnabled(false);
        setLayout(new Layout(2));
        clickLink.setListener(this);
        latestNewsLabel.getStyle().setFont(FontFactory.create(0, 1, 0));
        latestNewsLabel.getStyle().setFgColor(0xffffff);
        latestNewsLabel.getStyle().setAlign(0);
        latestNewsLabel.setAlignment(4);
        spacerLabel.getStyle().setFont(FontFactory.create(0, 1, 0));
        spacerLabel.getStyle().setFgColor(0xffffff);
        spacerLabel.getStyle().setAlign(0);
        spacerLabel.setAlignment(4);
        NewsFeedLoader nf = new NewsFeedLoader();
        nf.setup(this, midlet);
        nf.loadAsync(Config.newsFeedUrl);
        try {
            AdLoader ln = new AdLoader();
            ln.setup(this, this.midlet);
            System.out.println("---News---ad---" + Config.newsAdUrl);
            ln.startFetch(Config.newsAdUrl);
        } catch (Exception ex) {
            System.out.println("splash error" + ex);
        }

        // The loading alert is hidden right after the fetches start, not when they finish.
        AlertUtil.show();
        // The header row has "Latest News" in the centre and a blank label on the east, at full
        // screen width.
        Panel latestNewsForm = new Panel(new BorderLayout());
        latestNewsForm.addAt("Center", latestNewsLabel);
        latestNewsForm.addAt("East", spacerLabel);
        latestNewsForm.setWidth(CricBuzz.screenWidth);
        latestNewsForm.getStyle().setBgPainter(new Border(0x5d8bf7, 0x3a6ee6, false));
        add(latestNewsForm);
        // The banner sits between the header row and the list.
        add(clickLink);
        newsList = new NewsList(new NewsListModel(this));
        newsList.setRenderer(new NewsListPanel());
        newsList.setSpacing(0);
        // Circular, so selection wraps from the last item to the first.
        newsList.setCyclic(true);
        newsList.setSelectionMode(0);
        newsList.setListener(this);
        add(newsList);
    }

    /**
     * Loads the image for each link in turn. A failure stops the loop and skips show(); images
     * already loaded are kept.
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

        if (ev.getSource().equals(newsList)) {
            // The list's selected index is used directly on newsItems, so the list and the vector
            // must stay in the same order.
            int index = newsList.getSelectedIndex();
            Link link = (Link) newsItems.elementAt(index);
            new NewsDetailsScreen(midlet, this, Config.detailBaseUrl + link.url, newsItems, index);
        }
        // While menuEnabled is false, pressing Menu again does not start a second builder. Each
        // topMenu choice resets it.
        if (ev.getSource().equals(menuBar)) {
            if (menuEnabled) {
                HomeMenuThread mb = new HomeMenuThread(this, this);
                mb.start();
                menuEnabled = false;
            }

        }
        if (ev.getSource().equals(homeCommand)) {
            menuEnabled = true;
            topMenu.dismiss();
            new HomeScreen(midlet);
        } else if (ev.getSource().equals(scheduleCommand)) {
            menuEnabled = true;
            topMenu.dismiss();
            new ScheduleScreen(midlet, this);
        } else if (ev.getSource().equals(shareCommand)) {
            menuEnabled = true;
            topMenu.dismiss();
            ShareDialogThread mb = new ShareDialogThread(this, this);
            mb.start();
        } else if (ev.getSource().equals(exitCommand)) {
            menuEnabled = true;
            topMenu.dismiss();
        }

        if (ev.getSource().equals(facebookButton)) {

            // The shared link and title are fixed; only the title is URL-encoded.
            String lin = "http://m.facebook.com/sharer.php?u=http://www.scores.example&t=" + CricBuzz.urlEncode("Get live cricket scores here");

            try {
                this.midlet.platformRequest(lin);
            } catch (ConnectionNotFoundException ex1) {
                System.out.println("news details(action listner facebook):" + ex1.getMessage());
            }

        } else if (ev.getSource().equals(twitterButton)) {
            String lin = "http://www.twitter.com/home?status=http://www.scores.example/";
            try {
                this.midlet.platformRequest(lin);
            } catch (ConnectionNotFoundException ex2) {
                System.out.println("news details(action listner twitter):" + ex2.getMessage());
            }

        } else if (ev.getSource().equals(relatedCommand)) {

            bottomMenu.dismiss();

        }

        if (ev.getSource().equals(clickLink)) {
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

    /**
     * Sets the banner image and the URL opened on selection. clickUrl stays null, and selecting
     * the banner opens nothing, until this runs.
     */
    public final void setAd(String imageUrl, String actionUrl) {

        int sw = CricBuzz.screenWidth;

        clickLink.setIcon(TextUtil.loadImage(imageUrl));
        clickLink.setAlignment(4);

        clickUrl = actionUrl;

    }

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
