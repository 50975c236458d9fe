/*
 * Builds a ScoreCardScreen's popup menu on a separate thread, writing the Menu, its seven
 * ButtonBar items and the separator ListItems into fields of target. run styles the menu, creates
 * the items, fills every separator slot with a line image chosen by screen width, adds items and
 * separators in display order, then registers listener on each item. target's menuSeparators array
 * and matchInfo must be set before start, because run indexes the one and reads the other.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

/**
 * Builds the ScoreCardScreen popup menu.
 */
final class CommentaryMenuThread extends Thread {
        /**
         * target receives the built widgets in its fields; listener is registered on every button
         * to receive its events.
         */
        private ScoreCardScreen target;
        private final ScoreCardScreen listener;
        CommentaryMenuThread(ScoreCardScreen target, ScoreCardScreen listener) {
            this.target = target;
            this.listener = listener;
        }
        
        public final void run() {
            this.target.menu = new Menu();
            this.target.menu.setCyclic(true);
            this.target.menu.setLayout(new Layout(2));
            this.target.menu.getStyle().setBgColor(16382457);
            final ColorScheme scheme = ColorScheme.create(14427686, 11241865, 11241865, 14427686);
            this.target.menu.getStyle().setBorder(scheme);
            this.target.refreshItem = new ButtonBar("Refresh");
            this.target.commentaryItem = new ButtonBar("Commentary");
            this.target.homeItem = new ButtonBar("Home");
            this.target.newsItem = new ButtonBar("News");
            this.target.scheduleItem = new ButtonBar("Schedule");
            this.target.shareItem = new ButtonBar("Share the app");
            this.target.exitItem = new ButtonBar("Exit");
            // menuSeparators needs at least six entries: 0 to 4 separate the fixed items, and 5
            // follows Refresh.
            for (int i = 0; i < this.target.menuSeparators.length; i++) {
                this.target.menuSeparators[i] = new ListItem();
                this.target.menuSeparators[i].setHeight(1);
                // Screens wider than 240 use DlgLine1 and the rest DlgLine; for example width 320
                // picks DlgLine1 and width 240 picks DlgLine.
                if (CricBuzz.screenWidth > 240) {
                    this.target.menuSeparators[i].getStyle().setBgImage(Images.get("DlgLine1"));
                }
                else {
                    this.target.menuSeparators[i].getStyle().setBgImage(Images.get("DlgLine"));
                }
            }
            // Refresh and its separator appear only when the match state is exactly "inprogress".
            // matchInfo and its state must be non-null here.
            if (this.target.matchInfo.state.equals("inprogress")) {
                this.target.menu.add(this.target.refreshItem);
                this.target.menu.add(this.target.menuSeparators[5]);
            }
            this.target.menu.add(this.target.commentaryItem);
            this.target.menu.add(this.target.menuSeparators[0]);
            this.target.menu.add(this.target.homeItem);
            this.target.menu.add(this.target.menuSeparators[1]);
            this.target.menu.add(this.target.newsItem);
            this.target.menu.add(this.target.menuSeparators[2]);
            this.target.menu.add(this.target.scheduleItem);
            this.target.menu.add(this.target.menuSeparators[3]);
            this.target.menu.add(this.target.shareItem);
            this.target.menu.add(this.target.menuSeparators[4]);
            this.target.menu.add(this.target.exitItem);
            // Every item gets the listener, including refreshItem when it was left out of the
            // menu.
            this.target.refreshItem.addListener(this.listener);
            this.target.commentaryItem.addListener(this.listener);
            this.target.homeItem.addListener(this.listener);
            this.target.newsItem.addListener(this.listener);
            this.target.scheduleItem.addListener(this.listener);
            this.target.shareItem.addListener(this.listener);
            this.target.exitItem.addListener(this.listener);
            // Each run replaces the menu and all item fields on target, so earlier instances stay
            // reachable only where something else still holds them.
            this.target.menu.setBounds(30, 30, 20, 20, true, true);
        }
    }
