package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.List;
import org.junit.Test;

/**
 * News list, story with left/right paging, related news and sharing a story. The test
 * feed has stories 801 (one related story: 802) and 802 (none); each method starts on the home.
 */
public class NewsTest {
    private static final String FIRST = "Ward and Lowry keep New Zealand on course";
    private static final String SECOND = "Dias hundred lifts Sri Lanka to 260";
    private static final String FIRST_TEXT = "Cole Ward and Finn Lowry added 64";
    private static final String SECOND_TEXT = "Kusal Dias made 101 off 118 balls.";

    /**
     * JUnit makes one instance per test, so each test calls start.
     */
    private final AppHarness app = AppHarness.start();

    /** Goes Back to the home, gives the page ads a click URL and opens News from the home menu. */
    private NewsListScreen openList() throws Exception {
        // At most six Back presses, enough to leave the news screens a failed test may have left
        // open.
        for (int i = 0; i < 6 && !(app.currentScreen() instanceof HomeScreen); i++) {
            if (app.popup() != null) {
                app.popup().dismiss(); // left open by a failed test
            }
            app.rightSoftKey();
        }
        app.waitForScreen(HomeScreen.class);
        Files.write(new File(app.feedDir(), "ads/banner.json").toPath(), ("{\"display\": \"1\", \"imageUrl\": \""
                + app.baseUrl() + "img/banner.png\", \"clickURL\": \"ads.example/page\"}").getBytes("UTF-8"));
        openMenu();
        app.select("News");
        NewsListScreen list = app.waitForScreen(NewsListScreen.class);
        // The wait covers two rows, the banner image and the second row's thumbnail, so focus
        // moves later land on loaded widgets.
        app.waitFor("the thumbnails and the ad", () -> list.newsItems.size() == 2 && app.find(Banner.class).icon != null
                && ((Link) list.newsItems.elementAt(1)).thumbnail.image != null);
        return list;
    }

    /** Opens the list and the story of the given row (0 = first). */
    private NewsDetailsScreen openStory(int row, String text) throws Exception {
        openList();
        // row + 1 Down presses come before firing, e.g. two for the second story.
        for (int i = 0; i <= row; i++) {
            app.down();
        }
        app.fire();
        NewsDetailsScreen story = app.waitForScreen(NewsDetailsScreen.class);
        app.waitForText(text);
        return story;
    }

    private void openMenu() {
        app.leftSoftKey();
        app.waitFor("a menu", () -> app.popup() != null);
    }

    private void clickAd() {
        // Requests are counted before firing, so the check sees exactly one new request.
        int before = app.platformRequests().size();
        app.waitFor("the ad", () -> app.find(Banner.class).icon != null);
        // Fire acts on the focused widget, so the banner must hold focus when clickAd is called.
        app.fire();
        List<String> requests = app.platformRequests();
        assertEquals(before + 1, requests.size());
        assertEquals("http://ads.example/page", requests.get(before));
    }

    private static int widgets(Widget widget) {
        // The count includes the widget itself plus every descendant reached through Panels.
        int count = 1;
        for (int i = 0; widget instanceof Panel && i < ((Panel) widget).children.size(); i++) {
            count += widgets((Widget) ((Panel) widget).children.elementAt(i));
        }
        return count;
    }

    @Test
    public void newsListShowsTheIndexWithItsMenuAdAndBack() throws Exception {
        NewsListScreen list = openList();
        app.waitForText("Latest News", FIRST, SECOND);
        String text = app.screenText();
        // Only 801 has a related story: a count of "0" shows no line.
        assertTrue(text, text.contains("+ 1 related stories") && text.indexOf("related") == text.lastIndexOf("related"));
        clickAd();
        openMenu();
        // The list menu has exactly these four entries in this order.
        assertEquals("Home\nSchedule\nShare the app\nExit\n", app.popupText());
        app.select("Exit");
        app.waitFor("the menu to close", () -> app.popup() == null);
        app.rightSoftKey();
        app.waitForScreen(HomeScreen.class);
    }

    @Test
    public void storyPagesFromTheSelectedOneWithoutGrowing() throws Exception {
        // 802 is served with its two paragraphs as two "story" entries: both must show.
        File file = new File(app.feedDir(), "news/802.json");
        byte[] served = Files.readAllBytes(file.toPath());
        // Replacing the separator with a closing quote, a comma and an opening quote splits 802's
        // two paragraphs into two story strings. The file is restored right after the story opens,
        // since the screen has already loaded it.
        Files.write(file.toPath(), new String(served, "UTF-8").replace("balls.</p><br/><p>", "balls.</p>\", \"<p>")
                .getBytes("UTF-8"));
        NewsDetailsScreen story;
        try {
            story = openStory(1, SECOND_TEXT);
        } finally {
            Files.write(file.toPath(), served);
        }
        // The two paragraphs show in order, separated by a blank line.
        assertTrue(app.screenText().startsWith(SECOND + "\n" + SECOND_TEXT + "\n\nCole Ward took 2 for 48.\n"));
        // The third child is the story image item, and its icon must have an image.
        ListItem image = (ListItem) story.children.elementAt(2);
        assertNotNull(image.icon.image);
        // This widget count is the baseline to compare with after paging.
        int size = widgets(story);
        app.left();
        app.waitForText(FIRST, FIRST_TEXT);
        app.right();
        app.waitForText(SECOND_TEXT);
        app.right();   // the last story: no further page
        app.left();
        app.waitForText(FIRST, FIRST_TEXT);
        // After paging back, only the first story shows, so the second title must be gone.
        assertFalse(app.screenText().contains(SECOND));
        // Paging back and forth must leave the same number of widgets, so pages replace rather
        // than add.
        assertEquals(size, widgets(story));
        clickAd();
        app.rightSoftKey();
        app.waitForScreen(NewsListScreen.class);
    }

    @Test
    public void relatedListsTheStorysLinksAndOpensThem() throws Exception {
        openStory(0, FIRST_TEXT);
        app.right();
        app.waitForText(SECOND_TEXT);
        openMenu();  // 802 has no related story
        // Without Related, the story menu lists Share first.
        assertEquals("Share the app\nHome\nSchedule\nExit\n", app.popupText());
        app.select("Exit");
        app.waitFor("the menu to close", () -> app.popup() == null);
        app.left();
        app.waitForText(FIRST_TEXT);
        openMenu();
        // Related on story 801 opens a list holding its one link, to 802.
        app.select("Related");
        RelatedNewsScreen related = app.waitForScreen(RelatedNewsScreen.class);
        assertTrue(app.screenText(), app.screenText().contains(SECOND + "\nBack\n"));
        app.select(SECOND);
        app.waitForScreen(NewsDetailsScreen.class);
        app.waitForText(SECOND_TEXT);
        app.rightSoftKey();
        // Back returns to the same related screen instance and then to story 801.
        app.waitFor("the related list", () -> app.currentScreen() == related);
        app.rightSoftKey();
        app.waitForScreen(NewsDetailsScreen.class);
        app.waitForText(FIRST_TEXT);
    }

    @Test
    public void shareRequestsTheStorysFacebookAndTwitterLinks() throws Exception {
        NewsDetailsScreen story = openStory(0, FIRST_TEXT);
        openMenu();
        app.select("Share the app");
        // The pop-up opens with the first share button focused.
        app.waitFor("the share pop-up", () -> app.popup() != null && app.popup().focused == story.facebookButton);
        int before = app.platformRequests().size();
        // Each of the three buttons is fired in turn: the first two make requests and the last
        // closes the pop-up.
        app.fire();
        app.down();
        app.fire();
        app.down();
        app.fire();
        app.waitFor("the pop-up to close", () -> app.popup() == null);
        List<String> shares = app.platformRequests().subList(before, app.platformRequests().size());
        assertEquals(2, shares.size());
        // The story link is built from the story id and its title, with spaces turned into
        // hyphens.
        String link = app.baseUrl() + "share/801/Ward-and-Lowry-keep-New-Zealand-on-course";
        assertEquals("http://m.facebook.com/sharer.php?u=" + link + "&t=" + FIRST, URLDecoder.decode(shares.get(0), "UTF-8"));
        // The second link's status is the title, then "..", then the link.
        assertEquals("http://www.twitter.com/home?status=" + FIRST + ".." + link, URLDecoder.decode(shares.get(1), "UTF-8"));
        // Neither request may contain a raw space, so both must be fully encoded.
        assertFalse(shares.toString(), String.join("", shares).contains(" "));
    }
}
