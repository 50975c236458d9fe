/*
 * Non-focusable, borderless, transparent list item whose preferred width is the midlet's static
 * screenWidth at the time it is built.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

public final class HeaderLabel extends ListItem {

    public HeaderLabel(final String s) {
        setText(s);
        getStyle().setBgTransparency(0);
        setAlignment(1);
        setFocusable(false);
        setPreferredWidth(CricBuzz.screenWidth);
        getStyle().setFgColor(3355443);
        getStyle().setBorder(ColorScheme.empty());
        getStyle().setFont(FontFactory.create(0, 1, 0));
        
    }

}
