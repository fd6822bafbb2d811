/*
 * Pauses swipe-to-dismiss detection on the owning listener while the list is being dragged by
 * touch.
 */
package eu.pelravex.vas.ui.listbinding;

import android.widget.AbsListView;

class ScrollStateListener implements AbsListView.OnScrollListener {
    final SwipeDismissTouchListener owner;

    ScrollStateListener(SwipeDismissTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Idle and fling states both re-enable swiping; only a finger-driven scroll disables it.
        owner.setEnabled(scrollState != SCROLL_STATE_TOUCH_SCROLL);
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
        // unused
    }
}
