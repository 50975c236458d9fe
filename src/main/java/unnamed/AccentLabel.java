/*
 * Non-focusable, borderless, transparent list item that is a third as wide as the screen minus 80,
 * e.g. (320-80)/3 = 80 pixels.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

final class AccentLabel extends ListItem {

    public AccentLabel(final String s) { 
    	setText(s);
    	setPreferredWidth((CricBuzz.screenWidth-80)/3);
        getStyle().setBgTransparency(0);
        setAlignment(1);
        setFocusable(false);
        getStyle().setFgColor(3212468);
        getStyle().setBorder(ColorScheme.empty());
        getStyle().setFont(FontFactory.create(0, 1, 8));
    }
    

}
