package unnamed;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;
import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/**
 * Runs the app for the tests: start() (once per JVM; surefire forks a JVM per test class)
 * copies the test feed (src/test/resources/feed) to a temporary folder, starts the stand-in
 * server (stubs/FeedServer.java) on a free loopback port with it, writes a JAD whose
 * Feed-Base-URL points there and starts the MIDlet headless in the emulator.
 *
 * Reading: currentScreen(), screenText() (title, every text in the widget tree, list rows and the
 * soft-key labels, one per line), popup() and popupText() (the top pop-up: menu, loading dialog or
 * alert), textOf(widget), find(type) (first widget of a class on the current screen).
 * Waiting: waitFor(what, condition), waitForScreen(type), waitForText(texts...) (on the screen or
 * its pop-up). Driving (through the emulator, as key presses): key(code), leftSoftKey(),
 * rightSoftKey(), fire(), up(), down(), left(), right(), select(label) (focus the item showing label,
 * then FIRE), menu(entry) (Menu soft key, then the entry), shareAndCancel() (a share pop-up's three
 * buttons). Outside effects: platformRequests() (the
 * URLs given to MIDlet.platformRequest), feedbackPosts() (the server's "FEEDBACK query=.. body=.."
 * lines), feedDir() (the served folder; a test may rewrite a file), baseUrl(), midlet().
 *
 * The test feed: match 1 NZ vs SL in progress (datapath nz-sl-2/: commentary and a two-innings
 * scorecard), match 2 WI vs PAK complete (no detail files); player 31 (Cole Ward, the first
 * innings' bowler); news 801 (related: 802) and 802; schedule of two matches, teams 5 and 3.
 */
final class AppHarness {
    static final String MIDLET = "in.cricbuzz.midlet.CricBuzz";
    static final long TIMEOUT_MS = 40000;

    private static AppHarness app;

    private final File feedDir;
    private final File feedbackLog;
    private final String baseUrl;
    private final List<String> platformRequests = Collections.synchronizedList(new ArrayList<String>());
    private MIDlet midlet;

    private AppHarness() throws Exception {
        Path work = Files.createTempDirectory("app-harness");
        feedDir = work.resolve("feed").toFile();
        copyTree(Paths.get(AppHarness.class.getResource("/feed").toURI()), feedDir.toPath());
        feedbackLog = work.resolve("feedback.log").toFile();
        // FeedServer sits in the default package (so that it also runs as a single source file),
        // which a named package cannot import: hence the reflective call.
        HttpServer server = (HttpServer) Class.forName("FeedServer")
                .getMethod("start", int.class, File.class, File.class).invoke(null, 0, feedDir, feedbackLog);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        File jad = work.resolve("app.jad").toFile();
        try (Writer out = new FileWriter(jad)) {
            out.write("MIDlet-1: Live Scores,," + MIDLET + "\nMIDlet-Name: Live Scores\nMIDlet-Vendor: unnamed\n"
                    + "MIDlet-Version: 1.3\nMicroEdition-Configuration: CLDC-1.1\nMicroEdition-Profile: MIDP-2.0\n"
                    + "Feed-Base-URL: " + baseUrl + "\n");
        }
        Message.addListener((level, title, text, error) -> {
            String prefix = "MIDlet requests that the device handle the following URL: ";
            if (text != null && text.startsWith(prefix)) {
                platformRequests.add(text.substring(prefix.length()));
            }
        });
        System.setProperty("java.awt.headless", "true");
        Thread emulator = new Thread(() -> Headless.main(new String[] {
            "--device", "org/microemu/device/large/device.xml", "--rms", "memory",
            "--appclassloader", "system", "--propertiesjad", jad.getPath(), MIDLET}), "emulator");
        emulator.setDaemon(true);
        emulator.start();
        waitFor("the MIDlet to start", () -> {
            MIDlet current = MIDletBridge.getCurrentMIDlet();
            if (current != null && current.getClass().getName().equals(MIDLET)) {
                midlet = current;
            }
            return midlet != null && Display.getInstance().canvas != null;
        });
    }

    /** Starts the server and the app on the first call; later calls return the same harness. */
    static synchronized AppHarness start() {
        if (app == null) {
            try {
                app = new AppHarness();
            } catch (Exception e) {
                throw new IllegalStateException("cannot start the app", e);
            }
        }
        return app;
    }

    private static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    String baseUrl() {
        return baseUrl;
    }

    File feedDir() {
        return feedDir;
    }

    MIDlet midlet() {
        return midlet;
    }

    // ---- reading -------------------------------------------------------------------------

    Screen currentScreen() {
        return Display.getInstance().getCurrent();
    }

    /** The top pop-up (menu, loading dialog or alert) or null. */
    Menu popup() {
        Display display = Display.getInstance();
        synchronized (Display.LOCK) {
            return display.popups.isEmpty() ? null : (Menu) display.popups.lastElement();
        }
    }

    String screenText() {
        return textOf(currentScreen());
    }

    /** Text of the top pop-up, "" when there is none. */
    String popupText() {
        return textOf(popup());
    }

    /** The texts a widget shows, one per line: a screen's title and soft keys included. */
    static String textOf(Widget widget) {
        StringBuilder out = new StringBuilder();
        synchronized (Display.LOCK) {
            collect(widget, out);
        }
        return out.toString();
    }

    private static void collect(Widget widget, StringBuilder out) {
        if (widget == null) {
            return;
        }
        if (widget instanceof Screen && ((Screen) widget).title != null) {
            line(out, ((Screen) widget).title);
        }
        if (widget instanceof ListItem) {
            line(out, ((ListItem) widget).text);
        } else if (widget instanceof InputField) {
            line(out, ((InputField) widget).text);
        } else if (widget instanceof ItemList) {
            ItemList list = (ItemList) widget;
            for (int i = 0; list.renderer != null && i < list.model.getSize(); i++) {
                try {
                    collect(list.renderer.getItemComponent(list.model.getItem(i), i, false), out);
                } catch (RuntimeException e) {
                    // a row that cannot be drawn is not shown either
                }
            }
        } else if (widget instanceof Panel) {
            List<Object> children = new ArrayList<Object>(((Panel) widget).children);
            for (Object child : children) {
                collect((Widget) child, out);
            }
        }
        if (widget instanceof Screen) {
            Command left = ((Screen) widget).softCommand(true);
            Command right = ((Screen) widget).softCommand(false);
            line(out, left == null ? null : left.label);
            line(out, right == null ? null : right.label);
        }
    }

    private static void line(StringBuilder out, String text) {
        if (text != null && text.trim().length() > 0) {
            out.append(text).append('\n');
        }
    }

    /** The first widget of the given class on the current screen (depth first), or null. */
    <T> T find(Class<T> type) {
        synchronized (Display.LOCK) {
            return find(currentScreen(), type);
        }
    }

    private static <T> T find(Widget widget, Class<T> type) {
        if (type.isInstance(widget)) {
            return type.cast(widget);
        }
        if (widget instanceof Panel) {
            for (Object child : new ArrayList<Object>(((Panel) widget).children)) {
                T found = find((Widget) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- waiting -------------------------------------------------------------------------

    /** Polls the condition until it holds; fails after TIMEOUT_MS, showing the screen's text. */
    void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException e) {
                // the app may be changing the tree meanwhile: try again
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "\n--- screen "
                        + currentScreen() + ":\n" + screenText() + "--- pop-up:\n" + popupText());
            }
            sleep(100);
        }
    }

    <T extends Screen> T waitForScreen(Class<T> type) {
        waitFor("a " + type.getSimpleName(), () -> type.isInstance(currentScreen()));
        return type.cast(currentScreen());
    }

    /** Waits until the current screen or its top pop-up shows every one of the texts. */
    void waitForText(String... texts) {
        waitFor("the texts " + String.join(" | ", texts), () -> {
            String shown = screenText() + popupText();
            for (String text : texts) {
                if (!shown.contains(text)) {
                    return false;
                }
            }
            return true;
        });
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- driving -------------------------------------------------------------------------

    /** Presses and releases a key through the emulator, as the phone's keypad does. */
    void key(int keyCode) {
        DisplayAccess access = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        access.keyPressed(keyCode);
        access.keyReleased(keyCode);
        sleep(200);
    }

    void leftSoftKey() {
        key(-6);
    }

    void rightSoftKey() {
        key(-7);
    }

    private void gameKey(int action) {
        key(Display.getInstance().canvas.getKeyCode(action));
    }

    void fire() {
        gameKey(Canvas.FIRE);
    }

    void up() {
        gameKey(Canvas.UP);
    }

    void down() {
        gameKey(Canvas.DOWN);
    }

    void left() {
        gameKey(Canvas.LEFT);
    }

    void right() {
        gameKey(Canvas.RIGHT);
    }

    /**
     * Moves the focus down (on the top pop-up, else the screen) to the item whose text is label,
     * then presses FIRE: choosing a menu entry, a banner or a button as a user does.
     */
    void select(String label) {
        for (int step = 0; step < 60; step++) {
            Screen target = popup() != null ? popup() : currentScreen();
            if (target != null && label.equals(textOf(target.focused).trim())) {
                fire();
                return;
            }
            down();
        }
        throw new AssertionError("no item \"" + label + "\" to select on\n" + screenText() + "--- pop-up:\n" + popupText());
    }

    // ---- outside effects -----------------------------------------------------------------

    /** URLs the app handed to platformRequest (shares, ad clicks), oldest first. */
    List<String> platformRequests() {
        synchronized (platformRequests) {
            return new ArrayList<String>(platformRequests);
        }
    }

    /** The feedback POSTs the server recorded, as "FEEDBACK query=<query> body=<body>" lines. */
    List<String> feedbackPosts() {
        try {
            return feedbackLog.exists()
                    ? Files.readAllLines(feedbackLog.toPath(), StandardCharsets.ISO_8859_1)
                    : new ArrayList<String>();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Types text into the focused InputField as a user does: FIRE opens its TextBox, OK keeps the text. */
    void type(String text) {
        javax.microedition.lcdui.Display lcd = javax.microedition.lcdui.Display.getDisplay(midlet);
        fire();
        waitFor("the text box", () -> lcd.getCurrent() instanceof javax.microedition.lcdui.TextBox);
        javax.microedition.lcdui.TextBox box = (javax.microedition.lcdui.TextBox) lcd.getCurrent();
        box.setString(text);
        try {
            java.lang.reflect.Method commands = javax.microedition.lcdui.Displayable.class.getDeclaredMethod("getCommands");
            commands.setAccessible(true);
            for (Object command : (java.util.Vector<?>) commands.invoke(box)) {
                if (((javax.microedition.lcdui.Command) command).getCommandType() == javax.microedition.lcdui.Command.OK) {
                    MIDletBridge.getMIDletAccess(midlet).getDisplayAccess()
                            .commandAction((javax.microedition.lcdui.Command) command, box);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        waitFor("the app's canvas", () -> lcd.getCurrent() == Display.getInstance().canvas);
    }

    /** Opens the current screen's menu (left soft key) and selects the entry. */
    void menu(String entry) {
        leftSoftKey();
        waitFor("the menu", () -> popupText().contains(entry));
        select(entry);
    }

    /** In a share pop-up laid out left to right: FIRE on Facebook, Twitter, then Cancel, which closes it. */
    void shareAndCancel() {
        waitFor("the share pop-up", () -> popup() != null && popup().focused instanceof ButtonItem);
        fire();
        right();
        fire();
        right();
        fire();
        waitFor("the share pop-up to close", () -> popup() == null);
    }
}
