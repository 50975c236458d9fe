package unnamed;

/**
 * ScoreCardScreen's name for the list widget.
 */
public class DataListView extends ItemList {
    public DataListView(ListModel model) {
        super(model);
    }
}
