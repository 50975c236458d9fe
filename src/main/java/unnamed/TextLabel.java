/*
 * Non-focusable, transparent, borderless list item with foreground 0. The text constructor sets
 * the text, alignment and one font. The no-argument constructor uses a different font and sets no
 * text or alignment.
 */
package unnamed;

public class TextLabel extends ListItem {

    public TextLabel(final String s) {  
    	setText(s);
        getStyle().setBgTransparency(0);
        setAlignment(4);
        setFocusable(false);
        getStyle().setFgColor(0);
        getStyle().setBorder(ColorScheme.empty());
        getStyle().setFont(FontFactory.create(0, 1, 8));
    }
    
    public TextLabel() {
        setFocusable(false);
        getStyle().setFont(FontFactory.create(32,0,8));
        getStyle().setBgTransparency(0);
        getStyle().setFgColor(0);
        getStyle().setBorder(ColorScheme.empty());
    }
    
    

}
