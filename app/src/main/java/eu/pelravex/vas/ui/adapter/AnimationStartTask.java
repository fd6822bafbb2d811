/*
 * Starts a posted collapse: the animator counts from the view's current measured height down to 1
 * pixel over 500 milliseconds.
 */
package eu.pelravex.vas.ui.adapter;

import android.view.View;

import com.actionbarsherlock.internal.nineoldandroids.animation.ValueAnimator;

import eu.pelravex.vas.system.err.SafeRunnable;

class AnimationStartTask extends SafeRunnable {
  final AnimatedViewFactory owner;
  final ValueAnimator animator;
  final View view;

  AnimationStartTask(AnimatedViewFactory owner, ValueAnimator animator, View view) {
    this.owner = owner;
    this.animator = animator;
    this.view = view;
  }

  @Override
  protected void runTask() {
    animator.setIntValues(view.getMeasuredHeight(), 1);
    animator.setDuration(500);
    animator.start();
  }
}
