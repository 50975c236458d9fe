/*
 * Presents NewsListScreen's newsItems vector to a NewsList as an ItemModel. Items and size are
 * read from the screen on each call, so links added through addItem appear without copying. The
 * selection index is kept on the screen through its static accessors. The listener methods keep
 * nothing, so no listener is ever notified.
 */
package unnamed;

final class NewsListModel implements ItemModel {

    private NewsListScreen screen;

    NewsListModel(NewsListScreen newsListScreen) {
        screen = newsListScreen;
    }

    public final Object getItem(int index) {
        // Throws for an index outside the vector, and for an element that is not a Link.
        return (Link) screen.newsItems.elementAt(index);
    }

    public final int getSize() {
        return screen.newsItems.size();
    }

    public final int getSelectedIndex() {
        return NewsListScreen.getSelectedIndex(screen);
    }

    public final void setSelectedIndex(int selectedIndex) {
        NewsListScreen.setSelectedIndex(screen, selectedIndex);
    }

    public final void addViewListener(ViewListener listener) {
    }

    public final void removeViewListener(ViewListener listener) {
    }

    public final void addSelectListener(SelectListener listener) {
    }

    public final void removeSelectListener(SelectListener listener) {
    }
}
