package unnamed;

/**
 * Focus changes on a screen.
 */
public interface ScreenListener {
    void onFocusGained(FocusTarget focusTarget);

    void onFocusLost(FocusTarget focusTarget);
}
