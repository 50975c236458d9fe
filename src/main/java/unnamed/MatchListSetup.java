package unnamed;

/**
 * The fixtures list's name for BackHandler.
 */
public class MatchListSetup extends BackHandler {
    public MatchListSetup(Screen screen, Screen previous) {
        super(screen, previous);
    }
}
