package unnamed;

/**
 * Gives a screen a "Back" command that shows the screen it was opened from. The screen's own
 * commands and listeners are left alone: this listens to the screen beside them and reacts to
 * its Back command only.
 */
public class BackHandler implements CommandListener {
    private Command backCommand = new Command("Back");
    private Screen previous;

    public BackHandler(Screen screen, Screen previous) {
        this.previous = previous;
        screen.addCommand(backCommand);
        screen.setListener(this);
    }

    public void onCommand(CommandEvent evt) {
        if (evt.getSource() == backCommand) {
            previous.show();
        }
    }
}
