/*
 * Non-focusable, transparent list item with foreground colour 0. Unlike the other label classes,
 * it leaves the border at its default.
 */
package unnamed;

public final class PlainField extends ListItem {
    public PlainField(final String s) {
    	setText(s);
        getStyle().setBgTransparency(0);
        setAlignment(1);
        setFocusable(false);
        getStyle().setFgColor(0);
        getStyle().setFont(FontFactory.create(0,1,8));
    }
    
}
