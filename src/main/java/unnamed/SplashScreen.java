/*
 * Lays out a spacer, version label and logo banner over a background chosen by screen width, and
 * fetches the splash config from Config.splashUrl with the width appended. setAd places the
 * fetched image on the logo banner. appendWidth is the one URL builder, used both for the splash
 * URL and for every Config URL set in onFinished, and it relies on the static suffixes assigned in
 * the constructor.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

import java.util.Timer;
import java.util.Vector;

/**
 * First screen. Shows the splash image and fetches the splash config. onAdLoaded then starts the
 * page-ad rotation fetch; its links arrive through onAd and are applied to Config by onFinished.
 */
public final class SplashScreen extends Screen implements AdCallback, UpdateListener {
    private CricBuzz midlet;
    private Banner logoBanner;
    private Spacer spacer;
    private Vector links;
    /**
     * Static, so every instance shares them; each constructor call rewrites both from the current
     * screen width.
     */
    private static String widthAmpSuffix;
    private static String widthQuerySuffix;
    private ListItem versionItem;
    /**
     * Set by appendWidth's scan and read right after it in the same call.
     */
    private boolean hasQuery;
    private String splashUrl;
    
    public SplashScreen(final CricBuzz midlet) {
        super();
        this.logoBanner = new Banner();
        this.spacer = new Spacer("");
        this.links = new Vector();
        this.versionItem = new ListItem("Version 1.3");
        this.midlet = midlet;
        this.setLayout(new Layout(2));
        // Widths from 241 to 319 match neither branch and keep the default background.
        if (CricBuzz.screenWidth >= 320) {
            this.getStyle().setBgImage(Images.get("Splash1"));
        }
        else if (CricBuzz.screenWidth <= 240) {
            this.getStyle().setBgImage(Images.get("Splash"));
        }
        // These suffixes must be set before appendWidth or onFinished runs. For example, width 240
        // gives "&width=240" and "?width=240".
        SplashScreen.widthAmpSuffix = "&width=" + CricBuzz.screenWidth;
        SplashScreen.widthQuerySuffix = "?width=" + CricBuzz.screenWidth;
        this.logoBanner.getStyle().setMargin(0);
        this.logoBanner.getSelectedStyle().setMargin(0);
        this.logoBanner.getPressedStyle().setMargin(0);
        this.logoBanner.getStyle().setBorder(ColorScheme.empty());
        this.logoBanner.getSelectedStyle().setBorder(ColorScheme.empty());
        this.logoBanner.getPressedStyle().setBorder(ColorScheme.empty());
        // The spacer takes all but 60 of the screen height; height 320 gives 260.
        this.spacer.setHeight(CricBuzz.screenHeight - 60);
        this.add(this.spacer);
        this.add(this.versionItem);
        this.add(this.logoBanner);
        this.versionItem.getStyle().setMargin(0);
        this.versionItem.getStyle().setPadding(0);
        this.versionItem.setAlignment(4);
        this.show();
        final RetryTask retryTask = new RetryTask(this);
        // The retry task first runs after 500 ms and then every 8000 ms.
        new Timer().schedule(retryTask, 500L, 8000L);
        this.splashUrl = this.appendWidth(Config.splashUrl);
        try {
            final AdLoader adLoader = new AdLoader();
            adLoader.setup(this, this.midlet);
            adLoader.startFetch(this.splashUrl);
        }
        catch (Exception ex) {
            System.out.println("splash error" + ex);
            AlertUtil.show("Insufficient Network coverage to process your request. Please try again later.");
            this.midlet.notifyDestroyed();
        }
    }
    
    private String appendWidth(final String url) {
        // The scan stops at the first '?'. For an empty url the loop body never runs, so hasQuery
        // keeps the value from the previous call.
        for (int i = 0; i < url.length(); i++) {
            if (url.charAt(i) == '?') {
                this.hasQuery = true;
                break;
            }
            this.hasQuery = false;
        }
        String result;
        // A URL with a query gets the & form: "list?id=1" with width 240 becomes
        // "list?id=1&width=240", and "list" becomes "list?width=240".
        if (this.hasQuery) {
            result = url + SplashScreen.widthAmpSuffix;
        }
        else {
            result = url + SplashScreen.widthQuerySuffix;
        }
        return result;
    }
    
    public final void reloadPage() {
        this.show();
    }
    
    public final void openScoreCards() {
        new HomeScreen(this.midlet);
    }
    
    /**
     * Starts the second fetch only after the first ad has loaded; a failure there is printed and
     * leaves the splash screen showing.
     */
    public final void onAdLoaded() {
        System.out.println("finish");
        try {
            final AdFetcher adFetcher = new AdFetcher();
            adFetcher.attach(this, this.midlet);
            adFetcher.fetchAds(Config.adUrl);
        }
        catch (Exception ex) {
            System.out.println("splash error" + ex);
        }
        
    }
    
    public final void setAd(final String imageUrl, final String clickUrl) {
        System.out.println("imageUrl---" + imageUrl);
        try {
            // An empty image URL leaves the current icon in place; a null one throws in equals and
            // is caught, skipping the alignment as well.
            if (imageUrl.equals("")) {
                System.out.println("No image");
            }
            else {
                this.logoBanner.setIcon(TextUtil.loadImage(imageUrl));
            }
            this.logoBanner.setAlignment(4);
        }
        catch (Exception ex) {
            System.out.println("Ex:" + ex);
        }
        
    }
    
    public final void onFinished() {
        // Keys are matched case-sensitively; unknown keys are ignored, and when a key repeats, the
        // later link's URL wins.
        for (int i = 0; i < this.links.size(); i++) {
            final Link link = (Link)this.links.elementAt(i);
            if (link.key.equals("Home")) {
                // Each stored URL is width-suffixed, so a Home link of "home" becomes
                // "home?width=240" on a 240-wide screen.
                Config.homeUrl = this.appendWidth(link.url);
                System.out.println("Home----------------------" + Config.homeUrl);
            }
            else if (link.key.equals("NewsIndex")) {
                Config.newsAdUrl = this.appendWidth(link.url);
                System.out.println("NewsIndex----------------------" + Config.homeUrl);
            }
            else if (link.key.equals("NewsDetail")) {
                Config.newsDetailAdUrl = this.appendWidth(link.url);
                System.out.println("NewsDetail----------------------" + Config.homeUrl);
            }
            else if (link.key.equals("ScoreCard")) {
                Config.scoreCardUrl = this.appendWidth(link.url);
                System.out.println("ScoreCard----------------------" + Config.homeUrl);
            }
            else if (link.key.equals("Commentary")) {
                Config.commentaryUrl = this.appendWidth(link.url);
                System.out.println("Commentary----------------------" + Config.homeUrl);
            }
            else if (link.key.equals("GalleryIndex")) {
                Config.galleryIndexUrl = this.appendWidth(link.url);
                System.out.println("GalleryIndex----------------------" + Config.homeUrl);
            }
            else if (link.key.equals("Gallery")) {
                Config.galleryUrl = this.appendWidth(link.url);
                System.out.println("Gallery----------------------" + Config.homeUrl);
            }
            else if (link.key.equals("default")) {
                Config.defaultUrl = this.appendWidth(link.url);
                System.out.println("default----------------------" + Config.homeUrl);
            }
        }
    }
    
    /**
     * Links are kept in arrival order for onFinished.
     */
    public final void onAd(final Link link) {
        this.links.addElement(link);
    }
}
