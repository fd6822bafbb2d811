/*
 * Click listener for a property row's header that animates the row's details view with
 * ExpandAnimation. The container, row and scroll view fields are package-visible, so the animation
 * can check whether the row is the last child and scroll along with it. While the animation runs,
 * the clicked view is disabled so taps cannot start overlapping animations, and it is enabled
 * again when the animation ends.
 */
package eu.pelravex.vas.product.comparison;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.ui.animation.CollapseAnimation;

public class PropertyDetailsToggle implements View.OnClickListener {

    ViewGroup container;
    View row;
    View scrollView;
    private final View detailsView;

    public PropertyDetailsToggle(View propertyRow, ViewGroup rootContainer, View root) {
        this.row = propertyRow;
        this.container = rootContainer;
        this.scrollView = root;
        // The details view is looked up once, and every click animates that same view.
        this.detailsView = propertyRow.findViewById(AppResourceIds.IdRes.property_details);
    }

    @Override
    public void onClick(View v) {
        // toggle visibility
        CollapseAnimation anim = new ExpandAnimation(this, detailsView, 300);
        anim.setAnimationListener(new ToggleAnimationListener(v));
        detailsView.startAnimation(anim);
    }

    private static class ToggleAnimationListener implements Animation.AnimationListener {
        private final View target;

        public ToggleAnimationListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // Disables the clicked view for the length of the animation.
            target.setEnabled(false);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // do nothing
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            CollapseAnimation anim = ObjectUtils.uncheckedCast(animation);
            // Clears the finished animation from the view it ran on, then enables the clicked view
            // again.
            anim.getTarget().clearAnimation();
            target.setEnabled(true);
        }
    }

}
