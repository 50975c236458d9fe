/*
 * Focusable, one-pixel-high button with a transparent background and no border in normal, selected
 * and pressed states, so it can take focus while showing almost nothing.
 */
package unnamed;

public final class SpacerPanel extends ButtonItem {

    public SpacerPanel(final String s) {
        setText(s);
        setFocusable(true);
        setHeight(1);
        getStyle().setBgTransparency(0);
        getSelectedStyle().setBgTransparency(0);
        getPressedStyle().setBgTransparency(0);
        getStyle().setBorder(ColorScheme.empty());
        getSelectedStyle().setBorder(ColorScheme.empty());
        getPressedStyle().setBorder(ColorScheme.empty());
    }

    

}
