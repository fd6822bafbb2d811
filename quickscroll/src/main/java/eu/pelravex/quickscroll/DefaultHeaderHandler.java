/*
 * Keeps a floating header view over the list in step with section rows. Each handleHeader call
 * shows the header only when adapter.hasHeader holds for the first visible position. It then scans
 * the visible children for a section row whose top lies inside the header's height and lays the
 * header out shifted up by that overlap. If no such row is found, the header stays at 0.
 */
package eu.pelravex.quickscroll;

import android.view.View;
import android.widget.ListView;

/**
 * Keeps a header view at the top edge of ListView and pushes it up when the next section header reaches it.
 */
public class DefaultHeaderHandler implements HeaderHandler {

    private final HeaderAdapter adapter;
    private ListView listView;
    private View headerView;

    public DefaultHeaderHandler(HeaderAdapter adapter, ListView listView, View headerView) {
        this.adapter = adapter;
        this.listView = listView;
        this.headerView = headerView;
    }

    /**
     * True only for a header row whose top lies in [0, header height), that is, one that overlaps
     * the floating header.
     */
    protected boolean isFirstHeader(View item) {
        return adapter.isHeader(listView.getPositionForView(item)) && item.getTop() < headerView.getHeight() && item.getTop() >= 0;
    }

    @Override
    public void handleHeader() {
        if (headerView != null) {
            int headerY = 0;
            View firstItem = null;
            boolean isSectionHeader = false;
            int firstVisible = listView.getFirstVisiblePosition();

            if (adapter.hasHeader(firstVisible)) {

                headerView.setVisibility(View.VISIBLE);

                for (int i = 0; i < listView.getChildCount(); i++) {
                    if (isFirstHeader(listView.getChildAt(i))) {
                        firstItem = listView.getChildAt(i);
                        isSectionHeader = true;
                        break;
                    }
                }

                if (isSectionHeader) {
                    int top = firstItem.getTop();

                    if (top < headerView.getHeight()) {
                        // Example: header 40 px tall, section row top at 25 gives headerY -15, so
                        // the header spans -15 to 25 and its bottom meets the row.
                        headerY = top - headerView.getHeight();
                    }
                } else {
                    headerY = 0;
                }
            } else {
                headerView.setVisibility(View.INVISIBLE);
            }

            // Placed directly with layout, without requesting a new layout pass.
            headerView.layout(0, headerY, headerView.getWidth(), headerY + headerView.getHeight());
        }
    }
}
