/*
 * Acts as the list's scroll listener and the source of handlebar-driven scrolling. The constructor
 * hides the built-in scrollbar, installs itself and pushes an initial position. While a scroll is
 * in progress, each onScroll works out how many items are hidden below. Near the end that count
 * becomes a fraction, and the result goes to the ListViewPositionListener. Handlebar positions
 * coming back through getOnScrollListener jump the list with setSelection.
 */
package eu.pelravex.quickscroll;

import android.view.View;
import android.widget.AbsListView;

public class QuickScroll implements AbsListView.OnScrollListener {

    /**
     * Converts a fraction into an item index, for example 200 items at 0.25 selects item 50.
     */
    private ScrollActionListener onScrollListener = new EmptyScrollActionListener() {

        @Override
        public void onScrolledTo(float pos) {
            listView.setSelection((int) (listView.getCount() * pos));
        }
    };

    private ListViewPositionListener listViewPositionListener;

    private AbsListView listView;

    private HeaderHandler headerHandler;
    private boolean scrolling = false;

    public QuickScroll(ListViewPositionListener listViewPositionListener, AbsListView listView, HeaderHandler headerHandler) {
        this.listViewPositionListener = listViewPositionListener;
        this.listView = listView;
        this.headerHandler = headerHandler;
        listView.setVerticalScrollBarEnabled(false);
        listView.setOnScrollListener(this);

        // Initial report, here passing count minus last visible position as the hidden amount.
        listViewPositionListener.onListViewScrolled(listView.getFirstVisiblePosition(), listView.getCount()
                - listView.getLastVisiblePosition());
    }

    public ScrollActionListener getOnScrollListener() {
        return onScrollListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any state other than idle (0) counts as scrolling.
        scrolling = scrollState > 0;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Position reports are sent only while scrolling, but the header is adjusted on every
        // callback.
        if (scrolling) {
            int notVisibleItems = totalItemCount - (firstVisibleItem + visibleItemCount);

            float normalizedDiff = notVisibleItems;

            // When the last item is visible and the list is not at its start, use the part of the last item
            // hidden below the list's bottom edge, relative to its height
            if (notVisibleItems == 0 && firstVisibleItem > 0) {
                View last = view.getChildAt(visibleItemCount -1);
                // Example: last item 60 px tall, bottom 30 px below the list gives 0.5.
                int bottomDiff = last.getBottom() - view.getHeight();
                normalizedDiff = (float) bottomDiff / last.getHeight();
            }

            listViewPositionListener.onListViewScrolled(firstVisibleItem, normalizedDiff);
        }

        headerHandler.handleHeader();
    }
}
