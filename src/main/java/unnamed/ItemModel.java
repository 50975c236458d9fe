package unnamed;

/**
 * NewsList's name for a list model.
 */
public interface ItemModel extends ListModel {
}
