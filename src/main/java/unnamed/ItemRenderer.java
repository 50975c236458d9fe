package unnamed;

/**
 * Gives the widget that draws one row of a list, and the widget drawn behind the selected row.
 */
public interface ItemRenderer {
    Widget getItemComponent(Object value, int index, boolean selected);

    Widget getFocusComponent(ItemList list);
}
