/*
 * On its own thread, builds NewsDetailsScreen's action menu. It stores actionMenu, the five
 * ButtonBar fields and five fresh separators on the screen, then gives each button the listener.
 * The listener's onCommand compares event sources with these same fields. Each run replaces every
 * field with new objects, so the menu always reflects the current size of relatedLinks.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

final class RelatedMenuBuilder extends Thread {

    private NewsDetailsScreen screen;
    private final NewsDetailsScreen listener;

    RelatedMenuBuilder(NewsDetailsScreen detailsScreen, NewsDetailsScreen menuListener) {
        screen = detailsScreen;
        listener = menuListener;
    }

    @Override
    public final void run() {
        screen.actionMenu = new Menu();
        screen.actionMenu.setCyclic(true);
        screen.actionMenu.setLayout(new Layout(2));
        screen.actionMenu.getStyle().setBgColor(0xf9f9f9);
        ColorScheme menuBorder = ColorScheme.create(0xdc2626, 0xab8989, 0xab8989, 0xdc2626);
        screen.actionMenu.getStyle().setBorder(menuBorder);

        screen.relatedCommand = new ButtonBar("Related");
        screen.shareCommand = new ButtonBar("Share the app");
        screen.homeCommand = new ButtonBar("Home");
        screen.scheduleCommand = new ButtonBar("Schedule");
        screen.exitCommand = new ButtonBar("Exit");

        // Fresh ListItems go into all five slots. The appends below read slots up to index 4, so
        // menuSeparators must keep at least five elements.
        for (int i = 0; i < screen.menuSeparators.length; i++) {

            screen.menuSeparators[i] = new ListItem();
            screen.menuSeparators[i].setHeight(1);
            // Screens wider than 240 pixels get the "DlgLine1" image, and 240 and below get
            // "DlgLine".
            if (CricBuzz.screenWidth > 240) {
                screen.menuSeparators[i].getStyle().setBgImage(Images.get("DlgLine1"));
            } else {
                screen.menuSeparators[i].getStyle().setBgImage(Images.get("DlgLine"));
            }

        }

        // Related is listed only once onRelatedLink has put a link into relatedLinks. The button
        // is still created and given the listener either way.
        if (screen.relatedLinks.size() > 0) {
            screen.actionMenu.add(screen.relatedCommand);
            screen.actionMenu.add(screen.menuSeparators[4]);
        }
        // Each button is followed by its own separator, in the order Share, Home, Schedule and
        // Exit. Exit is last and has no separator after it.
        screen.actionMenu.add(screen.shareCommand);
        screen.actionMenu.add(screen.menuSeparators[0]);
        screen.actionMenu.add(screen.homeCommand);
        screen.actionMenu.add(screen.menuSeparators[1]);
        screen.actionMenu.add(screen.scheduleCommand);
        screen.actionMenu.add(screen.menuSeparators[2]);
        screen.actionMenu.add(screen.exitCommand);
        // All five buttons get the listener, including Related when it was not added to the menu.
        screen.relatedCommand.setListener(listener);
        screen.homeCommand.setListener(listener);
        screen.scheduleCommand.setListener(listener);
        screen.shareCommand.setListener(listener);
        screen.exitCommand.setListener(listener);


        screen.actionMenu.setBounds(30, 30, 20, 20, true, true);
    }
}
