package unnamed;

import in.cricbuzz.midlet.CricBuzz;

/**
 * Builds the ScoreCardScreen popup menu. Field names do not match labels. timerCommand is
 * "Refresh", homeCommand "Commentary", seriesCommand "Home", commentaryCommand "News", newsCommand
 * "Schedule", photosCommand "Share the app" and refreshCommand "Exit". Handlers must go by field.
 */
final class CommentaryMenuThread extends Thread {
        private ScoreCardScreen target;
        private final ScoreCardScreen listener;
        CommentaryMenuThread(ScoreCardScreen target, ScoreCardScreen listener) {
            this.target = target;
            this.listener = listener;
        }
        
        public final void run() {
            this.target.inningsTabsFirst = new Menu();
            this.target.inningsTabsFirst.setCyclic(true);
            this.target.inningsTabsFirst.setLayout(new Layout(2));
            this.target.inningsTabsFirst.getStyle().setBgColor(16382457);
            Style style;
            final ColorScheme scheme = ColorScheme.create(14427686, 11241865, 11241865, 14427686);
            (style = this.target.inningsTabsFirst.getStyle()).setBorder(scheme);
            this.target.timerCommand = new ButtonBar("Refresh");
            this.target.homeCommand = new ButtonBar("Commentary");
            this.target.seriesCommand = new ButtonBar("Home");
            this.target.commentaryCommand = new ButtonBar("News");
            this.target.newsCommand = new ButtonBar("Schedule");
            this.target.photosCommand = new ButtonBar("Share the app");
            this.target.refreshCommand = new ButtonBar("Exit");
            // scoreCells needs at least six entries: 0 to 4 separate the fixed items, and 5
            // follows Refresh.
            for (int i = 0; i < this.target.scoreCells.length; i = (short)(i + 1)) {
                this.target.scoreCells[i] = new ListItem();
                this.target.scoreCells[i].setHeight(1);
                if (CricBuzz.screenWidth > 240) {
                    this.target.scoreCells[i].getStyle().setBgImage(Images.get("DlgLine1"));
                }
                else {
                    this.target.scoreCells[i].getStyle().setBgImage(Images.get("DlgLine"));
                }
            }
            // Refresh and its separator appear only when the match state is exactly "inprogress".
            // matchInfo and its state must be non-null here.
            if (this.target.matchInfo.state.equals("inprogress")) {
                this.target.inningsTabsFirst.add(this.target.timerCommand);
                this.target.inningsTabsFirst.add(this.target.scoreCells[5]);
            }
            this.target.inningsTabsFirst.add(this.target.homeCommand);
            this.target.inningsTabsFirst.add(this.target.scoreCells[0]);
            this.target.inningsTabsFirst.add(this.target.seriesCommand);
            this.target.inningsTabsFirst.add(this.target.scoreCells[1]);
            this.target.inningsTabsFirst.add(this.target.commentaryCommand);
            this.target.inningsTabsFirst.add(this.target.scoreCells[2]);
            this.target.inningsTabsFirst.add(this.target.newsCommand);
            this.target.inningsTabsFirst.add(this.target.scoreCells[3]);
            this.target.inningsTabsFirst.add(this.target.photosCommand);
            this.target.inningsTabsFirst.add(this.target.scoreCells[4]);
            this.target.inningsTabsFirst.add(this.target.refreshCommand);
            this.target.timerCommand.addListener((CommandListener)this.listener);
            this.target.homeCommand.addListener((CommandListener)this.listener);
            this.target.seriesCommand.addListener((CommandListener)this.listener);
            this.target.commentaryCommand.addListener((CommandListener)this.listener);
            this.target.newsCommand.addListener((CommandListener)this.listener);
            this.target.photosCommand.addListener((CommandListener)this.listener);
            this.target.refreshCommand.addListener((CommandListener)this.listener);
            this.target.inningsTabsFirst.setBounds(30, 30, 20, 20, true, true);
        }
    }
