/*
 * Scrolls the listener's scroll view fully down. It is posted by PropertyTextClickListener, so it
 * runs after that click handler returns.
 */
package eu.pelravex.vas.product.comparison;

import android.widget.ScrollView;

class ScrollToBottom implements Runnable {

    final PropertyTextClickListener owner;

    ScrollToBottom(PropertyTextClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }

}
