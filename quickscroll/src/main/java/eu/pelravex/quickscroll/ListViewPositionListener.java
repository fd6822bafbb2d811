package eu.pelravex.quickscroll;

/**
 * notVisibleItems can be fractional near the end of the list, as computed in QuickScroll.
 */
public interface ListViewPositionListener {

    /**
     * Some operations here could be glitchy in scrolling effect. Avoid using long operations here
     * 
     * @param firstVisibleItemPosition
     *            - position of first visible item
     * @param notVisibleItems
     *            - count of not visible items
     */
    public void onListViewScrolled(int firstVisibleItemPosition, float notVisibleItems);
}
