/*
 * Drives the home menu's Feedback, About Us and Share the app entries and checks three things: the
 * screen text, the feedback posts and the platform requests that the harness records. Each test
 * first calls menu, which waits for a loaded home with no pop-up and then picks an entry. The
 * feedback test walks the form's refusals one field at a time and then checks the single post's
 * encoded query and body. The failure test points the static Config.feedbackUrl at a dead port and
 * restores it in finally, so other tests still see the real URL.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** Feedback, about and share the app: the home menu's other screens and pop-ups. */
public class FeedbackTest {
    /**
     * JUnit builds a new instance for each test method, so start is called once per test.
     */
    private final AppHarness app = AppHarness.start();

    @Test
    public void feedbackNeedsEveryFieldThenPostsOnceAndReturnsHome() {
        menu("Feedback");
        FeedbackScreen form = app.waitForScreen(FeedbackScreen.class);
        String[] values = {"Ann Lee", "ann@x.example", "Score & more", "Great app!"};
        // The refusals are in field order: refusal n shows while field n is the first empty one.
        String[] refusals = {"Please enter a valid name", "Please enter a valid Email",
            "Please enter a valid Subject", "Please enter your feedback"};
        // Each pass presses Send with only the earlier fields filled and then types the current
        // field. With field = 2, name and email are set, so the Subject refusal must show and
        // nothing may be posted yet.
        for (int field = 0; field < 4; field++) {
            app.select("Send");
            app.waitForText(refusals[field]);
            app.fire(); // OK
            assertEquals(0, app.feedbackPosts().size());
            // The form's children alternate label and input, so field n's input is at index 2n +
            // 1, e.g. the message at 7.
            InputField input = (InputField) form.children.get(2 * field + 1);
            // Focus moves up at most ten times until the input has it; the bound ends the loop if
            // focus never arrives.
            for (int i = 0; i < 10 && form.focused != input; i++) {
                app.up();
            }
            app.type(values[field]);
        }
        app.select("Send");
        app.waitForScreen(HomeScreen.class);
        app.waitForText("Thank you for your valuable feedback");
        app.fire(); // OK
        List<String> posts = app.feedbackPosts();
        assertEquals(posts.toString(), 1, posts.size());
        // Every value is percent-encoded, including '@', '.', '&' and '!'. The devId value is not
        // fixed, so only the prefix and the body suffix are compared.
        assertTrue(posts.get(0), posts.get(0).startsWith("FEEDBACK query=name=Ann%20Lee&email=ann%40x%2eexample"
                + "&subj=Score%20%26%20more&msg=Great%20app%21&devId=") && posts.get(0).endsWith(" body=Great%20app%21"));
    }

    @Test
    public void feedbackThatCannotBeSentShowsTheNetworkAlertAndKeepsTheForm() throws Exception {
        String url = Config.feedbackUrl;
        // The port is bound and then closed at once, so the URL names a port with nothing
        // listening and the send fails to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            Config.feedbackUrl = "http://127.0.0.1:" + closed.getLocalPort() + "/feedback?";
        }
        try {
            menu("Feedback");
            FeedbackScreen form = app.waitForScreen(FeedbackScreen.class);
            for (int field = 0; field < 4; field++) {
                InputField input = (InputField) form.children.get(2 * field + 1);
                for (int i = 0; i < 10 && form.focused != input; i++) {
                    app.down();
                }
                app.type("Text " + field);
            }
            app.select("Send");
            app.waitForText("Insufficient Network coverage to process your request. Please try again later.");
            app.fire(); // OK
            assertSame(form, app.currentScreen());
            // After the alert the same form stays current, still holding its typed text; the last
            // input at index 7 keeps "Text 3".
            assertEquals("Text 3", ((InputField) form.children.get(7)).text);
        } finally {
            // The URL is restored even when an assertion fails, and before Back, so later tests
            // post to the real feedback URL.
            Config.feedbackUrl = url;
        }
        app.rightSoftKey(); // Back
        app.waitForScreen(HomeScreen.class);
    }

    @Test
    public void aboutShowsItsTextAndBackReturnsHome() {
        Screen home = menu("About Us");
        app.waitForScreen(AboutScreen.class);
        app.waitForText("blazing fast, reliable and accurate cricket updates", "Example Apps Studio", "Back");
        app.rightSoftKey();
        // Back must return to the very home instance returned by menu, not a newly built one.
        app.waitFor("home", () -> app.currentScreen() == home);
    }

    @Test
    public void shareRequestsFacebookAndTwitterLinksAndCancelCloses() {
        menu("Share the app");
        app.shareAndCancel();
        // Both share links must be requested in this order, and Cancel leaves the home showing.
        assertEquals(Arrays.asList(
                "http://m.facebook.com/sharer.php?u=http://www.scoreapp.example&t=Get%20live%20cricket%20scores%20here",
                "http://www.twitter.com/home?status=http://www.scoreapp.example/"), app.platformRequests());
        assertSame(HomeScreen.class, app.currentScreen().getClass());
    }

    /** Opens the home menu and selects the entry; returns the home screen. */
    private Screen menu(String entry) {
        Screen home = app.waitForScreen(HomeScreen.class);
        // This score comes from the loaded match feed, so the menu opens on a filled home and not
        // during loading.
        app.waitForText("NZ - 198/3");
        // A loading dialog or alert would take the menu key, so the test waits until none is open.
        app.waitFor("no pop-up", () -> app.popup() == null);
        app.menu(entry);
        return home;
    }
}
