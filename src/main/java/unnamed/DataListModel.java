/*
 * Exposes the owner ScoreCardScreen's battingList vector as a ListModel, reading the vector on
 * every getSize and getItem call so the view sees its current contents.
 */
package unnamed;

final class DataListModel implements ListModel {
    private int selectedIndex;
    private ScoreCardScreen owner;
    
    DataListModel(ScoreCardScreen owner) {
        this.owner = owner;
    }
    
    public final Object getItem(int index) {
        // Throws if the element is not an InningsInfo or index is out of range.
        return (InningsInfo) this.owner.battingList.elementAt(index);
    }
    
    public final int getSize() {
        return this.owner.battingList.size();
    }
    
    /**
     * Listener registration is ignored here and in the three listener methods below, so this model
     * never sends change or selection events.
     */
    public final void addDataChangeListener(DataChangeListener dataChangeListener) {
    }
    
    public final void removeDataChangeListener(DataChangeListener dataChangeListener) {
    }
    
    public final int getSelectedIndex() {
        return this.selectedIndex;
    }
    
    /**
     * Stores any value with no check against getSize; the index starts at 0.
     */
    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
    
    public final void addSelectionListener(SelectionListener selectionListener) {
    }
    
    public final void removeSelectionListener(SelectionListener selectionListener) {
    }
}
