/*
 * Uses every item as its own header, so the header and indicator fillers get the raw item index.
 */
package eu.pelravex.quickscroll;

import android.widget.AbsListView;

import eu.pelravex.quickscroll.fillers.HeaderFiller;
import eu.pelravex.quickscroll.fillers.IndicatorFiller;

public class SimpleListPositionNotifier extends BasePositionNotifier {

    public SimpleListPositionNotifier(AbsListView listView, HeaderFiller headerFiller, HandlebarHandler handlebarHandler,
            IndicatorFiller indicatorFiller, ScrollActionListener indicatorAnimator) {
        super(listView, headerFiller, handlebarHandler, indicatorFiller, indicatorAnimator);
    }

    @Override
    protected int getHeaderPosition(int itemPosition) {
        // Passes the index through unchanged, including -1 from onScrolledTo at position 0.
        return itemPosition;
    }
}
