/*
 * A label that shows the given text without wrapping or focus, with black text, an empty border
 * and a fixed font.
 */
package unnamed;

final class InfoItem extends Label {
    public InfoItem(final String string) {
        setText(string);
        setWrap(false);
        getStyle().setAlign(0);
        setFocusable(false);
        getStyle().setFgColor(0x000000);
        getStyle().setBorder(ColorScheme.empty());
        getStyle().setFont(FontFactory.create(0, 1, 8));
    }
}
