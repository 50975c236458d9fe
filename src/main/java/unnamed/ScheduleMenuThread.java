/*
 * Builds the ScheduleScreen popup menu on a separate thread: a cyclic Menu with Home, News and
 * Exit ButtonBars separated by height-1 ListItems, stored in the target's homeMenu, button and
 * separators fields.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

final class ScheduleMenuThread extends Thread {
    private ScheduleScreen target;
    private final ScheduleScreen listener;
    
    ScheduleMenuThread(ScheduleScreen target, ScheduleScreen listener) {
        this.target = target;
        this.listener = listener;
    }
    
    public final void run() {
        // Each run replaces homeMenu and the three buttons, so ScheduleScreen.onCommand matches
        // events against the latest instances only.
        this.target.homeMenu = new Menu();
        this.target.homeMenu.setCyclic(true);
        this.target.homeMenu.setLayout(new Layout(2));
        this.target.homeMenu.getStyle().setBgColor(16382457);
        final ColorScheme scheme = ColorScheme.create(14427686, 11241865, 11241865, 14427686);
        this.target.homeMenu.getStyle().setBorder(scheme);
        this.target.homeButton = new ButtonBar("Home");
        this.target.newsButton = new ButtonBar("News");
        this.target.exitButton = new ButtonBar("Exit");
        for (int i = 0; i < this.target.separators.length; i++) {
            this.target.separators[i] = new ListItem();
            this.target.separators[i].setHeight(1);
            // The line image depends on width: above 240 uses DlgLine1, otherwise DlgLine.
            if (CricBuzz.screenWidth > 240) {
                this.target.separators[i].getStyle().setBgImage(Images.get("DlgLine1"));
            }
            else {
                this.target.separators[i].getStyle().setBgImage(Images.get("DlgLine"));
            }
        }
        this.target.homeMenu.add(this.target.homeButton);
        this.target.homeMenu.add(this.target.separators[0]);
        this.target.homeMenu.add(this.target.newsButton);
        this.target.homeMenu.add(this.target.separators[1]);
        this.target.homeMenu.add(this.target.exitButton);
        // ScheduleScreen.onCommand dismisses homeMenu for each of these buttons.
        this.target.homeButton.addListener(this.listener);
        this.target.newsButton.addListener(this.listener);
        this.target.exitButton.addListener(this.listener);
        this.target.homeMenu.setBounds(30, 30, 20, 20, true, true);
    }
}
