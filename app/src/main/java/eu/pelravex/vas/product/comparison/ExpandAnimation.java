package eu.pelravex.vas.product.comparison;

import android.view.View;

import eu.pelravex.vas.ui.animation.CollapseAnimation;

/**
 * A CollapseAnimation that also keeps the last row's growing details visible by scrolling along
 * with it.
 */
class ExpandAnimation extends CollapseAnimation {

    final PropertyDetailsToggle owner;

    ExpandAnimation(PropertyDetailsToggle owner, View target, int duration) {
        super(target, duration);
        this.owner = owner;
    }

    @Override
    protected void onOffsetChanged(int offset) {
        super.onOffsetChanged(offset);
        // If the row is last child, we have to perform scroll as the view is
        // expanded
        if (owner.container.indexOfChild(owner.row) == owner.container.getChildCount() - 1) {
            owner.scrollView.scrollBy(0, offset);
        }
    }

}
