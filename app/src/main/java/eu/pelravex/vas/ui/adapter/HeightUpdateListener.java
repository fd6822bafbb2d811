/*
 * Sets each animated integer as the view's layout height and requests a layout, so the row shrinks
 * frame by frame.
 */
package eu.pelravex.vas.ui.adapter;

import android.view.View;

import com.actionbarsherlock.internal.nineoldandroids.animation.ValueAnimator;

class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  final AnimatedViewFactory owner;
  final View view;

  HeightUpdateListener(AnimatedViewFactory owner, View view) {
    this.owner = owner;
    this.view = view;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
    view.requestLayout();
  }
}
