package unnamed;

import java.net.ServerSocket;
import java.net.Socket;
import org.junit.Test;

/**
 * The loading dialog stays while the match feed loads; when the feed's server drops the
 * connection the "Insufficient Network coverage..." alert shows.
 */
public class NetworkErrorTest {

    @Test
    public void loadingDialogWhileTheFeedLoadsThenTheNetworkAlert() throws Exception {
        AppHarness app = AppHarness.start();
        app.waitForScreen(SplashScreen.class);
        try (ServerSocket feedServer = new ServerSocket(0)) {
            feedServer.setSoTimeout((int) AppHarness.TIMEOUT_MS);
            // The match feed comes from a server that accepts and never answers.
            Config.matchFeedUrl = "http://127.0.0.1:" + feedServer.getLocalPort() + "/livematches.json";
            try (Socket connection = feedServer.accept()) {
                app.waitForText("Loading...");
                AppHarness.sleep(1000);
                app.waitForText("Loading...");
            }
        }
        app.waitForText("Insufficient Network coverage to process your request. Please try again later.");
    }
}
