/*
 * Button item whose normal, selected and pressed styles share one font and an empty border. The
 * only difference is the foreground colour, which changes when the button is selected or pressed.
 */
package unnamed;

public final class ButtonBar extends ButtonItem {

    public ButtonBar(final String label) {
        setText(label);
        getStyle().setFgColor(0);
        getSelectedStyle().setFgColor(91903);
        getPressedStyle().setFgColor(91903);
        getStyle().setBorder(ColorScheme.empty());
        getSelectedStyle().setBorder(ColorScheme.empty());
        getPressedStyle().setBorder(ColorScheme.empty());
        getStyle().setFont(FontFactory.create(0, 1, 0));
        getSelectedStyle().setFont(FontFactory.create(0, 1, 0));
        getPressedStyle().setFont(FontFactory.create(0, 1, 0));
    }
}
