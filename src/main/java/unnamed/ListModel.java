package unnamed;

/**
 * The items and the selected index that a list widget shows.
 */
public interface ListModel {
    Object getItem(int index);

    int getSize();

    int getSelectedIndex();

    void setSelectedIndex(int index);
}
