package unnamed;

/**
 * The work a ThrottleTask runs on each tick.
 */
public interface TimedAction {
    void perform();
}
