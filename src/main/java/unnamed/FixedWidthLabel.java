/*
 * Non-focusable, borderless, transparent list item with a fixed 80-pixel preferred width on every
 * screen size.
 */
package unnamed;

final class FixedWidthLabel extends ListItem {

    public FixedWidthLabel(final String s) { 
    	setText(s);
    	setPreferredWidth(80);
        getStyle().setBgTransparency(0);
        setAlignment(1);
        setFocusable(false);
        getStyle().setFgColor(3212468);
        getStyle().setBorder(ColorScheme.empty());
        getStyle().setFont(FontFactory.create(0, 1, 8));
    	
    }

    

}
