package eu.pelravex.quickscroll;

/**
 * Adapter that handles headers used for dynamic sections.
 */
public interface HeaderAdapter {
    /**
     * @param position
     *            of item in ListView
     * @return true if list item is a header, false otherwise
     */
    boolean isHeader(int position);

    /**
     * @param firstVisible
     *            item in ListView
     * @return true if given item position should have header in ListView. It is required in case when position is a header, but it is not
     *         visible, according to sections rules.
     */
    boolean hasHeader(int firstVisible);
}
