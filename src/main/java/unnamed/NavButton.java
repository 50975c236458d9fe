/*
 * Button item that is always 30 pixels high, with a preferred width of 70 pixels on screens wider
 * than 240 and 57 otherwise. All three states share one font. The selected state changes the
 * background and foreground colours. Normal and selected use rounded(15, 15) borders, and pressed
 * uses rounded(10, 10).
 */
package unnamed;

import in.cricbuzz.midlet.CricBuzz;

public final class NavButton extends ButtonItem {

    public NavButton(final String label) {
        
        setText(label);
         setAlignment(4);
        if (CricBuzz.screenWidth > 240) {
             setHeight(30);
            setPreferredWidth(70);
           
        } 
        else
        {
        	 setHeight(30);
             setPreferredWidth(57);
           
        }
        getSelectedStyle().setBgColor(11260157);
        getSelectedStyle().setFgColor(3045846);
        getStyle().setFont(FontFactory.create(0, 1, 8));
        getSelectedStyle().setFont(FontFactory.create(0, 1, 8));
        getPressedStyle().setFont(FontFactory.create(0, 1, 8));
        getStyle().setBorder(ColorScheme.rounded(15, 15));
        getSelectedStyle().setBorder(ColorScheme.rounded(15,15));
        getPressedStyle().setBorder(ColorScheme.rounded(10,10));
    }
}
