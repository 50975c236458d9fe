/*
 * Non-focusable, transparent list item with two builds. The text constructor sets a preferred
 * width of (screenWidth-80)/3 and keeps the default border. The no-argument constructor uses a
 * different font and an empty border, and sets no text or width.
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

class SizedLabel extends ListItem {

    public SizedLabel(final String s) { 
    	setText(s);
    	setPreferredWidth((CricBuzz.screenWidth-80)/3);
        getStyle().setBgTransparency(0);
        setAlignment(1);
        setFocusable(false);
        getStyle().setFgColor(0);
        getStyle().setFont(FontFactory.create(0,1,8));
    }
    
    public SizedLabel() {
        setFocusable(false);
        getStyle().setFont(FontFactory.create(32,0,8));
        getStyle().setBgTransparency(0);
        getStyle().setFgColor(0);
        getStyle().setBorder(ColorScheme.empty());
    }
    
    

}
