/*
 * Non-focusable, borderless, transparent text item. AboutScreen uses it for its credit line.
 */
package unnamed;

public final class InfoLabel extends ListItem {
    public InfoLabel(final String s) {
        setText(s);
        getStyle().setBgTransparency(0);
        setAlignment(1);
        setFocusable(false);
        getStyle().setFgColor(3355443);
        getStyle().setBorder(ColorScheme.empty());
        getStyle().setFont(FontFactory.create(0, 1, 8));
    }

}
