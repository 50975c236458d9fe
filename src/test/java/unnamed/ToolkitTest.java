/*
 * Tests the widget toolkit's rules that the app's screens depend on: focus movement and scrolling,
 * pointer taps, a modal menu blocking the thread that opened it, region layout geometry and
 * background painting, list selection and firing, and Back to a screen that was left. One app is
 * started for the whole class. Each test builds its own Screen with show(), which returns only
 * once that screen is current, then sends keys and taps through the harness and the emulator. Each
 * new screen replaces the one shown before it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/**
 * Toolkit rules the screens rest on, tried on small widget trees shown over the running app
 * (the toolkit needs the emulator's lcdui) and driven with the emulator's keys.
 */
public class ToolkitTest {
    private static AppHarness app;

    @BeforeClass
    public static void startApp() {
        app = AppHarness.start();
        // Home's first showing is over; its later loads must not pull it over the test's screens.
        app.waitForScreen(HomeScreen.class);
        // The home score is the sign that home's load has finished before any test shows its own
        // screen.
        app.waitForText("198/3");
    }

    /**
     * Adds the items top to bottom in the given order, shows the screen and blocks until the app
     * reports it current, so keys sent afterwards reach it.
     */
    private static Screen show(Widget... items) {
        Screen screen = new Screen();
        for (Widget item : items) {
            screen.add(item);
        }
        screen.show();
        app.waitFor("the test's screen", () -> app.currentScreen() == screen);
        return screen;
    }

    /** A tap (pointer press and release) at canvas pixel x, y. */
    private static void tap(int x, int y) {
        // Taps go through the emulator's display access for the app's MIDlet, because the harness
        // only offers key presses.
        DisplayAccess access = MIDletBridge.getMIDletAccess(app.midlet()).getDisplayAccess();
        access.pointerPressed(x, y);
        access.pointerReleased(x, y);
        // The pause gives the app time to handle the tap before the caller asserts on focus or
        // listeners.
        AppHarness.sleep(200);
    }

    @Test
    public void keysMoveTheFocusOverFocusableItemsScrollingToThemAndATapReachesOnlyTheItemUnderIt() {
        // The three buttons can take the focus and the label cannot; the 600-pixel spacer pushes
        // the last button below the visible area, so reaching it needs scrolling.
        ButtonBar first = new ButtonBar("first"), second = new ButtonBar("second"), last = new ButtonBar("last");
        Label label = new Label("not focusable");
        label.setPreferredWidth(40);
        Spacer gap = new Spacer("");
        gap.setHeight(600);
        Screen screen = show(first, label, second, gap, last);
        List<Object> heard = new ArrayList<Object>();
        first.setListener(evt -> heard.add(evt.getSource()));
        second.setListener(evt -> heard.add(evt.getSource()));
        app.waitFor("the first item to have the focus", () -> screen.focused == first);
        assertEquals("a column stretches an item with a preferred width", first.width, label.width);
        // One DOWN skips the label, which cannot take the focus, and lands on the second button.
        app.down();
        assertSame(second, screen.focused);
        // A tap on the label fires nothing; a tap on the first button moves the focus to it and
        // fires it, so the heard list holds only that button.
        tap(5, label.y + 2);
        tap(5, first.y + 2);
        assertSame(first, screen.focused);
        assertEquals("only the tapped button fires", Arrays.asList(first), heard);
        // At most six presses are allowed, so the test fails instead of looping when DOWN stops
        // short of the last item.
        for (int presses = 0; screen.focused != last; presses++) {
            assertTrue("DOWN never reaches the item below the view", presses < 6);
            app.down();
        }
        assertTrue(screen.scrollY > 0);
        app.down();
        assertSame("focus wraps only on a cyclic screen", last, screen.focused);
        // Once the screen is cyclic, DOWN from the last item wraps to the first and scrolls back
        // to the top, and UP from the first wraps to the last.
        screen.setCyclic(true);
        app.down();
        assertSame(first, screen.focused);
        assertEquals(0, screen.scrollY);
        app.up();
        assertSame(last, screen.focused);
    }

    @Test
    public void aModalMenuTakesTheKeysAndReturnsWhenDismissed() throws Exception {
        ButtonBar under = new ButtonBar("under");
        Screen screen = show(under);
        Menu menu = new Menu();
        ButtonBar stay = new ButtonBar("stay"), close = new ButtonBar("close");
        menu.add(stay);
        menu.add(close);
        List<Object> heard = new ArrayList<Object>();
        CommandListener listener = evt -> {
            heard.add(evt.getSource());
            if (evt.getSource() == close) {
                menu.dismiss();
            }
        };
        under.setListener(listener);
        stay.setListener(listener);
        close.setListener(listener);
        // This call to setBounds shows the menu and blocks until it is dismissed, so it runs on
        // its own thread; on the test thread it would stall the test.
        Thread builder = new Thread(() -> menu.setBounds(30, 30, 20, 20, true, true));
        builder.start();
        app.waitFor("the menu", () -> app.popup() == menu);
        // Both soft keys are pressed while the menu is open; the asserts that follow show that
        // neither closed it.
        app.leftSoftKey();
        app.rightSoftKey();
        app.select("stay");
        assertSame("soft keys leave a modal menu open", menu, app.popup());
        assertSame(screen, app.currentScreen());
        assertTrue("setBounds returned before dismiss()", builder.isAlive());
        app.select("close");
        // A five-second limit keeps the test from hanging if dismiss() fails to release setBounds.
        builder.join(5000);
        assertFalse("setBounds still blocks after dismiss()", builder.isAlive());
        assertNull(app.popup());
        // The button under the menu never fires: while the menu was open, keys reached only the
        // menu's items.
        assertEquals(Arrays.asList(stay, close), heard);
        // A message alert is not modal: a soft key closes it.
        AlertUtil.show("No Games Scheduled");
        app.waitForText("No Games Scheduled", "OK");
        app.rightSoftKey();
        assertNull(app.popup());
    }

    @Test
    public void regionLayoutPlacesTheRegionsAndItemsWithoutAColourShowTheirParentsBackground() {
        // Worked layout for a 200 by 100 panel: north is 20 high at the top, south is 10 high at y
        // 90, west is 30 wide and east is 40 wide at x 160, both 70 high; the centre gets x 30 and
        // width 200 - 30 - 40 = 130.
        Panel panel = new Panel(new RegionLayout());
        panel.setWidth(200);
        panel.setHeight(100);
        panel.getStyle().setBgPainter(new Border(0x808080, 0x808080, false));
        ListItem north = new ListItem("N"), south = new ListItem("S"), west = new ListItem("W"), east = new ListItem("E");
        north.setHeight(20);
        south.setHeight(10);
        west.setWidth(30);
        west.getStyle().setBgColor(0x00c000);
        east.setWidth(40);
        ListItem cell = new ListItem("C");
        cell.setWidth(50);
        Panel center = new Panel(new Layout(1));
        center.add(cell);
        // The items are added in an order different from their regions, so each position comes
        // from the region name; the panel added without a name takes the centre.
        panel.addAt("East", east);
        panel.addAt("South", south);
        panel.add(center);
        panel.addAt("North", north);
        panel.addAt("West", west);
        show(panel);
        Display display = Display.getInstance();
        Image image = Image.createImage(display.getWidth(), display.getHeight());
        // Paints the whole display into an off-screen image so that single pixels can be read
        // back.
        display.paint(image.getGraphics());
        int[][] expected = {{0, 0, 200, 20}, {0, 90, 200, 10}, {0, 20, 30, 70}, {160, 20, 40, 70}, {30, 20, 130, 70}, {30, 20, 50, 70}};
        Widget[] placed = {north, south, west, east, center, cell};
        for (int i = 0; i < placed.length; i++) {
            Widget w = placed[i];
            assertEquals(Arrays.toString(expected[i]), Arrays.toString(new int[] {w.x, w.y, w.width, w.height}));
        }
        // The centre panel and the text beside/below "C" show the panel's painter; a colour given shows.
        int[][] pixels = {{120, 50, 0x808080}, {75, 85, 0x808080}, {15, 85, 0x00c000}};
        for (int[] pixel : pixels) {
            int[] rgb = new int[1];
            // Reads one pixel and masks off the alpha byte; point 120,50 lies right of the 50-wide
            // cell that ends at x 80, and point 15,85 lies in the green west item.
            image.getRGB(rgb, 0, 1, pixel[0], pixel[1], 1, 1);
            assertEquals(pixel[0] + "," + pixel[1], Integer.toHexString(pixel[2]), Integer.toHexString(rgb[0] & 0xffffff));
        }
    }

    @Test
    public void aListMovesItsSelectionAndFiresWithTheSelectedIndex() {
        String[] rows = {"r0", "r1", "r2"};
        // The model keeps the selection in its own field; the list reads and sets it through the
        // model.
        ListModel model = new ListModel() {
            int selected;

            public Object getItem(int index) {
                return rows[index];
            }

            public int getSize() {
                return rows.length;
            }

            public int getSelectedIndex() {
                return selected;
            }

            public void setSelectedIndex(int index) {
                selected = index;
            }
        };
        ItemList list = new ItemList(model);
        ListItem row = new ListItem(), highlight = new ListItem();
        // The renderer returns one ListItem for every row and only changes its text, while the
        // highlight is drawn as the focus component.
        list.setRenderer(new ItemRenderer() {
            public Widget getItemComponent(Object value, int index, boolean selected) {
                row.setText((String) value);
                return row;
            }

            public Widget getFocusComponent(ItemList focused) {
                return highlight;
            }
        });
        List<Integer> fired = new ArrayList<Integer>();
        list.setListener(evt -> fired.add(((ItemList) evt.getSource()).getSelectedIndex()));
        ButtonBar above = new ButtonBar("above");
        Screen screen = show(above, list);
        // The first DOWN moves the focus from the button into the list; the second moves the
        // selection to row 1, which FIRE reports.
        app.down();
        assertSame(list, screen.focused);
        app.down();
        app.fire();
        assertEquals(Arrays.asList(1), fired);
        // The first UP returns the selection to row 0; the second, on the first row, moves the
        // focus out of the list to the button above.
        app.up();
        app.up();
        assertEquals(0, list.getSelectedIndex());
        assertSame("UP on the first row leaves the list", above, screen.focused);
    }

    @Test
    public void aLeftScreenComesBackOnAKeyButNotOnALateRelayout() throws Exception {
        Screen left = show(new Label("left"));
        Screen next = new Screen();
        // Ties next to left, so Back from next shows left again.
        new BackHandler(next, left);
        next.show();
        // Calls left.show() on another thread and waits for it to end; the assertion then requires
        // that this late call did not bring left back over next.
        Thread loader = new Thread(left::show);
        loader.start();
        loader.join();
        assertSame(next, app.currentScreen());
        app.leftSoftKey();
        app.waitFor("Back to show the left screen", () -> app.currentScreen() == left);
    }
}
