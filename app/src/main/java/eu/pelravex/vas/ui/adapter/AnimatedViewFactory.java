/*
 * Provides the collapse step for a row. With no view to reuse it returns an empty placeholder.
 * Otherwise it hides the given view and shrinks it from its measured height, then reports the item
 * as removed when the animation ends.
 */
package eu.pelravex.vas.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.internal.nineoldandroids.animation.ValueAnimator;

public class AnimatedViewFactory<T extends Object> implements ViewFactory<T> {

  public interface ItemRemovedListener<T> {
    void onItemRemoved(T item);
  }

  ItemRemovedListener<T> factory;

  public AnimatedViewFactory(ItemRemovedListener<T> factory) {
    this.factory = factory;
  }

  @Override
  public View getView(final T data, View view, ViewGroup parent) {
    if (view == null) {
      view = new View(parent.getContext());
    } else {
      view.setVisibility(View.INVISIBLE);
      ValueAnimator valueAnimator = new ValueAnimator();
      valueAnimator.addListener(new AnimationEndListener(this, data, view));
      valueAnimator.addUpdateListener(new HeightUpdateListener(this, view));

      // Posting puts the start on the parent's queue, so it runs after this call has returned the
      // view.
      parent.post(new AnimationStartTask(this, valueAnimator, view));
    }

    return view;
  }
}
