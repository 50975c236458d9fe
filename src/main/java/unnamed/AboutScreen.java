/*
 * Shows a static "About Us" page: a descriptive text block and a credit line stacked in one panel,
 * then two spacer buttons in a second panel. The constructor sets the screen name and starts a
 * ticker, adds a blank command and hands the previous screen to a BackHandler. It then adds both
 * panels and shows the screen as its final step, so everything is in place before it is displayed.
 */
package unnamed;

public final class AboutScreen extends Screen {
    private Panel aboutPanel = new Panel(new Layout(2));
    private Panel softKeyPanel = new Panel(new Layout(1));

    public AboutScreen(final Screen screen) {
        AlertUtil.setScreenName("About Us");
        new Ticker(this, "About Us").start();
        addCommand(new Command(""));
        // The caller's screen goes only to BackHandler, and this class keeps no field for it.
        new BackHandler(this, screen);
        Label aboutText = new Label("Scorestream.example works to provide you with blazing fast, reliable and accurate cricket updates of all live cricket news, international cricket matches as well as the cricket leagues from around the world (Indian Premier League, the Indian Cricket League, Champions League T20 .. etc). The updates include photo galleries, editorials, schedule of upcoming matches, ICC rankings and Player Profiles.\n\nOur team of cricket commentators, editors and technicians ensure you get the best possible updates about a live cricket match or breaking cricket news in a snap.\n\nDo write to us about your feedback on the application." + "\n");
        applyDefaultStyle(aboutText);
        aboutPanel.add(aboutText);
        final InfoLabel designedByLabel = new InfoLabel("Desiged exclusively by,");
        Label studioLabel = new Label("Example Apps Studio");
        applyDefaultStyle(studioLabel);
        aboutPanel.add(designedByLabel);
        aboutPanel.add(studioLabel);
        add(aboutPanel);
        // SpacerPanel items are focusable and one pixel high, so this panel holds two nearly
        // invisible focus targets.
        softKeyPanel.add(new SpacerPanel(""));
        softKeyPanel.add(new SpacerPanel(""));
        add(softKeyPanel);
        show();
    }

    /**
     * Makes a Label read-only text: it cannot be edited or focused, has an empty border and a
     * transparent background, and uses foreground colour 0.
     */
    private static void applyDefaultStyle(Label label) {
        label.setEditable(false);
        label.setFocusable(false);
        label.getStyle().setBorder(ColorScheme.empty());
        label.getStyle().setBgTransparency(0);
        label.getStyle().setFgColor(0);
    }
}
