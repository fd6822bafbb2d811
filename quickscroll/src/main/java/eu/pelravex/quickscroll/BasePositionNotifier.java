/*
 * Turns list scroll events into a fraction that moves the handlebar, drives the indicator animator
 * and refreshes the indicator and header fillers, and turns fractions coming back into header
 * updates. QuickScroll calls onListViewScrolled while the user scrolls the list. That method takes
 * first-visible / itemsCount, adds the end-of-list offset from getSpeed, and sends the result to
 * handlebarHandler and indicatorAnimator. onScrolledTo goes the other way, from a fraction to an
 * item index. getHeaderPosition lets each subclass choose which item acts as the header for any
 * item.
 */
package eu.pelravex.quickscroll;

import android.widget.AbsListView;

import eu.pelravex.quickscroll.fillers.HeaderFiller;
import eu.pelravex.quickscroll.fillers.IndicatorFiller;

public abstract class BasePositionNotifier extends EmptyScrollActionListener implements ListViewPositionListener {

    /**
     * Last position sent by updateHeaders; a request equal to it is dropped, so while this holds
     * -1 a request for -1 is dropped too.
     */
    private int lastPosition = -1;
    private ScrollActionListener indicatorAnimator;
    private IndicatorFiller indicatorFiller;
    private HeaderFiller headerFiller;
    private AbsListView listView;
    private int itemsCount;
    private HandlebarHandler handlebarHandler;
    /**
     * Posted when the list has no children yet, so the first visible position is read when the
     * runnable runs rather than during the scroll callback.
     */
    private Runnable headerUpdaterRunnable = new Runnable() {
        @Override
        public void run() {
            headerFiller.updateHeader(getHeaderPosition(listView.getFirstVisiblePosition()));
        }
    };

    public BasePositionNotifier(AbsListView listView, HeaderFiller headerFiller, HandlebarHandler handlebarHandler,
            IndicatorFiller indicatorFiller, ScrollActionListener indicatorAnimator) {
        this.listView = listView;
        this.headerFiller = headerFiller;
        this.handlebarHandler = handlebarHandler;
        this.indicatorFiller = indicatorFiller;
        this.indicatorAnimator = indicatorAnimator;
        // Read only once, here; every later fraction divides by this count.
        this.itemsCount = listView.getCount();
        setHandlebarStartPosition(listView, handlebarHandler, itemsCount);
    }

    private void setHandlebarStartPosition(final AbsListView listView, final HandlebarHandler handlebarHandler, final float itemsCount) {
        listView.post(new Runnable() {

            @Override
            public void run() {
                // itemsCount arrives as a float, so the division keeps its fraction; when the last
                // item is visible the handlebar goes straight to 1. Example: 50 items, first
                // visible 10, last visible 20 gives 0.2.
                float pos = listView.getLastVisiblePosition() != itemsCount - 1 ? listView.getFirstVisiblePosition() / itemsCount : 1;
                handlebarHandler.setPosition(pos);
            }
        });
    }

    @Override
    public void onListViewScrolled(int firstVisibleItemPosition, float notVisibleItems) {
        int firstIndicator = getHeaderPosition(firstVisibleItemPosition);
        int indicatorPosition = 0;
        if (listView.getChildCount() == 0) {
            listView.post(headerUpdaterRunnable);
        } else {
            headerFiller.updateHeader(getHeaderPosition(listView.getFirstVisiblePosition()));
        }

        float itemSpeed = getSpeed(firstVisibleItemPosition, notVisibleItems);
        float pos = (float) firstVisibleItemPosition / itemsCount + itemSpeed;

        // Near the end of the list, moves the indicator away from the first position
        if (notVisibleItems <= 1 && itemsCount > 0) {
            // (int) pos is 0 until pos reaches 1, so this offset is either 0 or itemsCount - 1.
            indicatorPosition = ((int) pos) * (itemsCount - 1);

        }

        indicatorFiller.updateIndicator(getHeaderPosition(firstIndicator + indicatorPosition));

        handlebarHandler.setPosition(pos);
        indicatorAnimator.onScrolledTo(pos);
    }

    // Extra offset added when less than one item remains hidden, so that the position reaches 1 at the end of the list.
    private float getSpeed(int firstVisibleItemPosition, float notVisibleItems) {
        // Example: 100 items, first visible 90, half an item hidden: squareSpeed 0.1, offset 0.05,
        // pos 0.95; with nothing hidden the offset is 0.1 and pos becomes exactly 1.
        float squareSpeed = notVisibleItems < 1 ? 1 - (float) firstVisibleItemPosition / itemsCount : 0;
        return squareSpeed * (1 - notVisibleItems);
    }

    /**
     * Implementation should return position of the group header for the given itemPosition.
     * 
     * @param itemPosition
     *            position of item from all items set
     * @return position that may be used in HeaderFiller to update header.
     */
    protected abstract int getHeaderPosition(int itemPosition);


    private void updateHeaders(int position) {

        // Positions at or past itemsCount are ignored, and so is a repeat of the last one.
        if (lastPosition != position && position < itemsCount) {
            lastPosition = position;

            indicatorFiller.updateIndicator(position);
            headerFiller.updateHeader(position);
        }
    }

    @Override
    public void onScrolledTo(float pos) {
        // Example: 100 items at 0.5 gives index 49; at 0 it gives -1.
        int firstItemPositionAfterScroll = (int) (itemsCount * pos) - 1;
        updateHeaders(getHeaderPosition(firstItemPositionAfterScroll));
    }

}
