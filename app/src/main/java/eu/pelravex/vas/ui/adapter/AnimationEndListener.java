/*
 * Finishes a row collapse. If a removal listener is set on the owning factory, it is told about
 * the item. The view's height is then set back to wrap content and the view is shown again,
 * undoing what the animation and the factory changed.
 */
package eu.pelravex.vas.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.internal.nineoldandroids.animation.Animator;
import com.actionbarsherlock.internal.nineoldandroids.animation.AnimatorListenerAdapter;

class AnimationEndListener extends AnimatorListenerAdapter {
  final AnimatedViewFactory owner;
  final Object item;
  final View view;

  AnimationEndListener(AnimatedViewFactory owner, Object item, View view) {
    this.owner = owner;
    this.item = item;
    this.view = view;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (owner.factory != null) {
      owner.factory.onItemRemoved(item);
    }
    // CHECKSTYLE:OFF
    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    // CHECKSTYLE:ON
    view.setVisibility(View.VISIBLE);
  }
}
