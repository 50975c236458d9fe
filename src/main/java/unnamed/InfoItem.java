package unnamed;

/**
 * A single-line, unselectable label with black text, for display only.
 */
final class InfoItem extends Label {
    public InfoItem(final String string) {
        setText(string);
        setWrap(false);
        getStyle().setTextAlign(0);
        setSelectable(false);
        getStyle().setForegroundColor(0x000000);
        getStyle().setColorScheme(ColorScheme.create());
        getStyle().setBackground(Gradient.create(0, 1, 8));
    }
}
