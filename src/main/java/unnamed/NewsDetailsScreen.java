/*
 * Shows one news story under an ad banner and lets the user page through a list of story links
 * with the left and right keys. The constructor lays out the banner, headline, image and story,
 * then starts a NewsFetcher for the story and an AdLoader for the banner. onNewsDetail stores the
 * item, onRelatedLink collects links, and onFinished fills the labels and dismisses
 * AlertUtil.dialog. The Menu command starts RelatedMenuBuilder on its own thread, and "Share the
 * app" starts ShareMenuBuilder. Both builders store buttons in this object's fields, and onCommand
 * tells events apart by comparing the event source with those fields. menuEnabled blocks a second
 * menu build until a menu choice resets it.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;

public final class NewsDetailsScreen
        extends Screen
        implements NewsCallback, UpdateListener, CommandListener {

    private CricBuzz midlet;
    /**
     * Item stored by onNewsDetail and read by onFinished and by the share buttons. It is null
     * until the first callback arrives.
     */
    private NewsDetail currentItem;
    private Screen parentScreen;
    private String currentUrl;
    private Vector itemList; //<Link>
    /**
     * Position of the shown story in itemList. handleKey keeps it within 0 to size - 1.
     */
    private int itemIndex = 0;

    private Label headlineLabel;
    private Label storyLabel;
    private ListItem imageLabel;
    /**
     * Links collected for the current story. loadUrl replaces the vector, RelatedMenuBuilder reads
     * its size, and the Related choice passes it to RelatedNewsScreen.
     */
    Vector relatedLinks = new Vector(); //<Link>
    Menu actionMenu;
    ButtonItem facebookButton;
    ButtonItem twitterButton;
    ButtonItem cancelButton;
    Menu socialMenu;
    private Command menuCommand = new Command("Menu");
    ButtonBar homeCommand;
    ButtonBar scheduleCommand;
    ButtonBar shareCommand;
    ButtonBar exitCommand;
    ButtonBar relatedCommand;
    /**
     * Filled by RelatedMenuBuilder, which reads indexes 0 to 4, so the length must stay at least
     * five.
     */
    ListItem[] menuSeparators = new ListItem[5];
    private Panel storyPanel = new Panel(new Layout(2));
    private Panel paddingPanel = new Panel(new Layout(1));
    private Banner adBanner = new Banner();
    /**
     * Banner target stored by setAd and opened when the banner fires a command.
     */
    private String clickUrl;
    /**
     * Cleared when the Menu command starts a builder and set again by every actionMenu choice, so
     * repeated Menu presses do not stack builders.
     */
    private boolean menuEnabled = true;

    /**
     * Starts the story fetch and the ad fetch. The screen is filled later, in onNewsDetail and
     * onFinished. A failure while starting either fetch is only logged.
     */
    public NewsDetailsScreen(CricBuzz midlet, Screen parent, String url, Vector items) {
        this.midlet = midlet;
        parentScreen = parent;
        currentUrl = url;
        itemList = items;
        AlertUtil.setScreenName("NewsDetails");
        new Ticker(this, "").start();
        addCommand(menuCommand);
        new NavigationHelper(this, parent);
        setListener(this);
        adBanner.setListener(this);
        setLayout(new Layout(2));
        getStyle().setBgPainter(new Border(0xf9f9f9, 0xf9f9f9, false));
        // The appends fix the order on screen: banner, headline, image, story.
        add(adBanner);
        headlineLabel = new Label();
        styleLabel(headlineLabel);
        headlineLabel.getStyle().setFont(FontFactory.create(0, 1, 16));
        add(headlineLabel);
        imageLabel = new ListItem();
        imageLabel.setAlignment(4);
        imageLabel.setFocusable(false);
        imageLabel.getStyle().setAlign(0);
        add(imageLabel);
        storyLabel = new Label();
        styleLabel(storyLabel);
        storyPanel.add(storyLabel);
        add(storyPanel);
        this.paddingPanel.add(new TextItem(""));
        this.paddingPanel.add(new TextItem(""));
        add(paddingPanel);
        // A failure here only skips the story fetch. The ad fetch below and the rest of the
        // constructor still run.
        try {
            loadUrl(currentUrl);
        } catch (Exception e) {
            Log.log("Parser Exception:" + e);
        }
        try {
            AdLoader adFetcher = new AdLoader();
            adFetcher.setup(this, this.midlet);
            System.out.println("---NewsDetail---ad---" + Config.newsDetailAdUrl);
            adFetcher.startFetch(Config.newsDetailAdUrl);
        } catch (Exception ex) {
            System.out.println("splash error" + ex);
        }
        AlertUtil.show();
    }

    /**
     * Opens the story at index of items, so paging starts from it.
     */
    public NewsDetailsScreen(CricBuzz midlet, Screen parent, String url, Vector items, int index) {
        // The delegated constructor fetches url before itemIndex is set, so url should be the link
        // at index in items, or paging continues from the wrong story.
        this(midlet, parent, url, items);
        itemIndex = index;
    }

    public final void handleKey(int keycode) {
        int action = Display.getInstance().getGameAction(keycode);

        // RIGHT opens the next story, LEFT the previous one
        if (action == Canvas.RIGHT) {
            // With 5 items and itemIndex 4, RIGHT does nothing. With itemIndex 3 it moves to 4 and
            // fetches that link's detailBaseUrl path.
            if (itemIndex < itemList.size() - 1) {
                AlertUtil.show();
                Log.log("i = " + itemIndex);
                Link link = (Link) itemList.elementAt(++itemIndex);
                currentUrl = Config.detailBaseUrl + link.url;
                loadUrl(currentUrl);
            }
        } else if (action == Canvas.LEFT && itemIndex != 0) {
            AlertUtil.show();
            Log.log("i = " + itemIndex);
            Link link = (Link) itemList.elementAt(--itemIndex);
            currentUrl = Config.detailBaseUrl + link.url;
            loadUrl(currentUrl);
        }
        // The superclass gets every key, including the ones that changed the page.
        super.handleKey(keycode);
    }

    private void loadUrl(String url) {
        // A fresh vector keeps the previous story's related links out of the new story's menu.
        relatedLinks = new Vector();
        NewsFetcher fetcher = new NewsFetcher();
        fetcher.attach(this, midlet);
        fetcher.fetchNewsDetail(url);
    }

    private static void styleLabel(Label label) {
        label.getStyle().setFgColor(0x000000);
        label.setFocusable(false);
        label.setWrap(false);
        label.getStyle().setAlign(0);
        label.getStyle().setBorder(ColorScheme.empty());
    }

    /**
     * Only stores the item; nothing is drawn until onFinished.
     */
    public final void onNewsDetail(NewsDetail item) {
        try {
            currentItem = item;
        } catch (Exception e) {
            Log.log("error: in itemparsed" + e);
        }
    }

    public final void onRelatedLink(Link link) {
        relatedLinks.addElement(link);
    }

    public final void onFinished() {
        try {
            // If no item has arrived, currentItem is null and the exception is only logged,
            // leaving the old labels in place.
            headlineLabel.setText(currentItem.headline);
            imageLabel.setIcon(TextUtil.loadImage(Config.newsDetailImageUrl + currentItem.imagePath));
            System.out.println("Story====================" + currentItem.story);
            // Line breaks written as <br/> become newlines before HtmlParser.parse sees the text.
            String story = replaceAll(currentItem.story, "<br/>", "\n");
            storyLabel.setText(HtmlParser.parse(story));
            show();
        } catch (Exception e) {
            Log.log("Error!!+ in newsdeatils - parse did finish");
        }

        // Runs even when filling the labels failed, so the dialog is always dismissed once the
        // fetch reports it has finished.
        AlertUtil.dialog.dismiss();
        show();
    }

    public final void onCommand(CommandEvent ev) {

        // Each actionMenu choice re-enables the Menu command and dismisses the menu before opening
        // its target. Exit does only those two steps.
        if (ev.getSource().equals(relatedCommand)) {
            menuEnabled = true;
            actionMenu.dismiss();
            new RelatedNewsScreen(midlet, this, relatedLinks, parentScreen);
        } else if (ev.getSource().equals(shareCommand)) {
            menuEnabled = true;
            actionMenu.dismiss();
            new ShareMenuBuilder(this, this).start();
        } else if (ev.getSource().equals(homeCommand)) {
            menuEnabled = true;
            actionMenu.dismiss();
            new HomeScreen(midlet);
        } else if (ev.getSource().equals(scheduleCommand)) {
            menuEnabled = true;
            actionMenu.dismiss();
            new ScheduleScreen(midlet, this);
        } else if (ev.getSource().equals(exitCommand)) {
            menuEnabled = true;
            actionMenu.dismiss();

        } else if (ev.getSource().equals(facebookButton)) {

            // Spaces in the headline become hyphens for the path. For example, id 42 and headline
            // "Big win" give shareBaseUrl + "42/Big-win".
            String title = CricBuzz.replaceAll(currentItem.headline, " ", "-");
            String storyLink = Config.shareBaseUrl + currentItem.id + "/" + title;

            Log.log("-----link-->" + storyLink);

            String shareUrl = "http://m.facebook.com/sharer.php?u=" + urlEncode(storyLink) + "&t=" + urlEncode(currentItem.headline);

            Log.log("-----link-->" + shareUrl);

            try {
                this.midlet.platformRequest(shareUrl);
            } catch (ConnectionNotFoundException ex1) {
                System.out.println("news details(action listner facebook):" + ex1.getMessage());
            }

        } else if (ev.getSource().equals(twitterButton)) {

            String title = CricBuzz.replaceAll(currentItem.headline, " ", "-");
            String storyLink = Config.shareBaseUrl + currentItem.id + "/" + title;

            // Headline, two dots and the story link are encoded together as one status value.
            String shareUrl = "http://www.twitter.com/home?status=" + urlEncode(currentItem.headline + ".." + storyLink);
            try {
                this.midlet.platformRequest(shareUrl);
            } catch (ConnectionNotFoundException ex2) {
                System.out.println("news details(action listner twitter):" + ex2.getMessage());
            }

        } else if (ev.getSource().equals(cancelButton)) {

            // Cancel only dismisses socialMenu. It does not touch menuEnabled.
            socialMenu.dismiss();

        }

        // Checked separately from the chain above, so a Menu event is never mistaken for a menu
        // choice.
        if (ev.getSource().equals(menuCommand)) {
            if (menuEnabled) {
                new RelatedMenuBuilder(this, this).start();
                menuEnabled = false;

            }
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

    /**
     * Keeps ASCII letters and digits and turns every other character into "%" plus lower-case hex.
     * For example, "a b" gives "a%20b". A null input returns null, and an empty input returns "".
     */
    public static String urlEncode(String urlString) {
        if (urlString != null) {
            StringBuffer code = new StringBuffer();
            int pos = 0;
            try {
                // the loop ends when charAt runs past the end of the string
                while (true) {
                    char ch = urlString.charAt(pos++);
                    if ((ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z')) {
                        code.append(ch);
                    } else {
                        code.append("%");
                        // Characters 0 to 15 get a leading zero, so a tab gives "%09" rather than
                        // "%9". Characters above 255 give more than two hex digits.
                        if (ch <= 15) {
                            code.append("0");
                        }
                        code.append(Integer.toHexString(ch));
                    }
                }
            } catch (Exception e) {
                return code.toString();
            }
        }
        return null;
    }

    /**
     * Returns orig with every match of old replaced by rep, searching again just past each match,
     * so matches never overlap. For example, "a<br/>b" with "<br/>" and "\n" gives "a\nb". old
     * must not be empty, because an empty match leaves lastMatch where it was.
     */
    public static String replaceAll(String orig,
            String old, String rep) {

        StringBuffer ret = new StringBuffer();
        int lastMatch = 0;
        int nextMatch;

        while ((nextMatch = orig.indexOf(old, lastMatch)) >= 0) {
            ret.append(orig.substring(lastMatch, nextMatch));
            ret.append(rep);
            lastMatch = nextMatch + old.length();
        }

        // Appends the text after the last match, or the whole string when nothing matched.
        ret.append(orig.substring(lastMatch));
        return ret.toString();
    }

    public final void setAd(String imageUrl, String actionUrl) {

        // Called with the fetched ad. The image is loaded now, and actionUrl is only stored for
        // the banner click in onCommand.
        adBanner.setIcon(TextUtil.loadImage(imageUrl));
        adBanner.setAlignment(4);

        clickUrl = actionUrl;

    }

    public void onAdLoaded() {
        // Shows the screen again so the banner image set by setAd is displayed.
        show();
    }
}
