/*
 * Presents MatchListScreen.filteredMatches as an ItemList model by reading that vector's size and
 * items live, so emptying the vector empties the list at once. The selection is only stored here,
 * and change and view events are ignored.
 */
package unnamed;

final class MatchListModel implements ListModel
{
	private MatchListScreen owner;
	private int selectedIndex;
	
	MatchListModel(MatchListScreen screen)
	{
		owner = screen;
	}
	
	public final Object getItem(int i)
	{
		return owner.filteredMatches.elementAt(i);
	}
	
	public final int getSize()
	{
		return owner.filteredMatches.size();
	}
	
	public final int getSelectedIndex()
	{
		return selectedIndex;
	}
	
	public final void setSelectedIndex(int i)
	{
		selectedIndex = i;
	}
	
	public final void itemAdded(ListChangeEvent event)
	{
	}
	
	public final void itemRemoved(ListChangeEvent event)
	{
	}
	
	public final void itemShown(ItemViewEvent event)
	{
	}
	
	public final void itemHidden(ItemViewEvent event)
	{
	}
}
