package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** J2: after the splash, the home screen shows the first live match of the feed. */
public class LiveScoreTest {

    @Test
    public void homeShowsFirstLiveMatch() {
        AppHarness app = AppHarness.start();
        app.waitForScreen(HomeScreen.class);
        // src/test/resources/feed/livematches.json: NZ (batting, 198/3) vs SL (260/9), in progress.
        app.waitForText("New Zealand need 63 runs in 71 balls", "198/3", "260/9");
        String text = app.screenText();
        List<String> lines = Arrays.asList(text.split("\n"));
        assertTrue(text, lines.contains("NZ") && lines.contains("SL"));
        assertFalse(text, text.contains("Pakistan"));
    }
}
