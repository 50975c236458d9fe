/*
 * List item with two looks. The text constructor paints a Border background at transparency 100
 * with foreground 16777215 and keeps the default focusability. The no-argument constructor makes a
 * non-focusable, transparent, borderless item with no text.
 */
package unnamed;

public class StyledTextBox extends ListItem {

    public StyledTextBox(final String s) {
        getStyle().setBorder(ColorScheme.empty());
        getStyle().setBgTransparency(100);
        getStyle().setBgPainter(new Border(6130679, 3829478, true));
        getStyle().setFgColor(16777215);
        setText(s);
    }
    
    public StyledTextBox() {
        setFocusable(false);
        getStyle().setFont(FontFactory.create(32,0,8));
        getStyle().setBgTransparency(0);
        getStyle().setFgColor(0);
        getStyle().setBorder(ColorScheme.empty());
        
    }
    
    

}
