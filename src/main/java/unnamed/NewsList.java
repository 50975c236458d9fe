package unnamed;

/**
 * NewsListScreen's name for the list widget.
 */
public class NewsList extends ItemList {
    public NewsList(ItemModel model) {
        super(model);
    }
}
