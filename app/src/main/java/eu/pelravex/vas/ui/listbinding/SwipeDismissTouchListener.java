package eu.pelravex.vas.ui.listbinding;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

import eu.pelravex.vas.utils.collection.IndexedSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Animates swipe and dismiss of {@link ListView} items.
 * <p>
 * This {@link View.OnTouchListener} listens for horizontal swipes on items accepted by the predicate and calls back to a {@link DismissCallback} once swiped items have
 * been dismissed. Call {@link #createScrollListener()} to get a {@link AbsListView.OnScrollListener} and pass it to the {@link ListView} via
 * {@link ListView#setOnScrollListener(android.widget.AbsListView.OnScrollListener)} so that items aren't swiped away while the user is scrolling the {@link ListView}.
 */
public class SwipeDismissTouchListener<T> implements View.OnTouchListener {
    // Cached ViewConfiguration and system-wide constant values
    private int touchSlop;

    /**
     * Duration of both the dismiss and the slide-back animations, in milliseconds.
     */
    private long animDuration;

    private int viewWidth = 1; // 1 and not 0 to prevent dividing by zero

    // Transient properties
    private List<PendingDismiss<T>> pendingDismisses = new ArrayList<>();

    /**
     * Number of dismiss animations still running. The collected dismisses are reported only when
     * this count drops back to zero.
     */
    private int pendingAnimations = 0;

    /**
     * Adapter position of the touched row. It is INVALID_POSITION after a touch ends.
     */
    private int downPosition;

    private View downView; // Active view on which we are being touched

    private float downX, downY;

    private boolean swiping, paused;

    private ListView listView;

    private DismissCallback<T> callback;

    private VelocityTracker velocityTracker;

    private IndexedSource<T> items;

    private ItemPredicate<T> predicate;

    /**
     * Keeps a dismissed item together with its view, so the view can be reset after the callback.
     */
    static class PendingDismiss<T> {
        private T item;

        private View view;

        public PendingDismiss(T item, View view) {
            this.item = item;
            this.view = view;
        }
    }

    public SwipeDismissTouchListener(ListView listView, DismissCallback<T> callback, int animDuration, IndexedSource<T> items, ItemPredicate<T> predicate) {
        this.items = items;
        this.predicate = predicate;
        this.touchSlop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();
        this.animDuration = animDuration;
        this.listView = listView;
        this.callback = callback;
    }

    public SwipeDismissTouchListener(ListView listView, DismissCallback<T> callback, IndexedSource<T> items, ItemPredicate<T> predicate) {
        // The animation duration defaults to the platform's medium animation time.
        this(listView, callback, listView.getContext().getResources().getInteger(android.R.integer.config_mediumAnimTime), items, predicate);
    }

    /**
     * Ratio of vertical to horizontal travel since the down event. It is 0 when there is no
     * horizontal travel, which avoids a division by zero. For example, 30 px down over 100 px
     * sideways gives 0.3.
     */
    private float getSlope(MotionEvent event) {
        float xDelta = event.getRawX() - downX;
        return xDelta == 0 ? 0 : (event.getRawY() - downY) / xDelta;
    }

    private void onTouchDown(View view, MotionEvent event) {
        // Find the child view that was touched (perform a hit test)
        Rect rect = new Rect();
        int childCount = listView.getChildCount();
        int[] listViewCoords = new int[2];
        listView.getLocationOnScreen(listViewCoords);
        // Raw coordinates are screen-based, so they are shifted by the list's screen position to
        // match the child hit rectangles.
        int x = (int) event.getRawX() - listViewCoords[0];
        int y = (int) event.getRawY() - listViewCoords[1];
        View child;
        for (int i = 0; i < childCount; i++) {
            child = listView.getChildAt(i);
            child.getHitRect(rect);
            if (rect.contains(x, y)) {
                this.downView = child;
                break;
            }
        }

        // Position and tracking are set only when a child was hit.
        if (this.downView != null) {
            this.downX = event.getRawX();
            this.downY = event.getRawY();
            this.downPosition = listView.getPositionForView(this.downView);
            startTracking(event);
        }
        // The event is forwarded in every case, so the list still receives the down event for
        // clicks and scrolling.
        view.onTouchEvent(event);
    }

    private void queueDismiss(View view, T item) {
        // Runs once per finished animation. Items are collected until the last one ends, so the
        // callback receives them as one set.
        this.pendingAnimations--;
        this.pendingDismisses.add(new PendingDismiss<T>(item, view));
        // Check if this was the last animation and process pendingDismisses
        if (this.pendingAnimations == 0) {
            Set<T> dismissedItems = new HashSet<T>(pendingDismisses.size());
            for (int i = pendingDismisses.size() - 1; i >= 0; i--) {
                dismissedItems.add(pendingDismisses.get(i).item);
            }
            this.callback.onDismiss(listView, dismissedItems);
            // Views are reset to full alpha and zero offset after the callback, because list rows
            // are reused for other items.
            for (PendingDismiss<T> pendingDismiss : pendingDismisses) {
                // Reset view presentation
                ViewHelper.setAlpha(pendingDismiss.view, 1f);
                ViewHelper.setTranslationX(pendingDismiss.view, 0f);
            }
            pendingDismisses.clear();
        }
    }

    private void animateBack() {
        // Animate the swiped list item back to its resting position
        ViewPropertyAnimator.animate(downView).translationX(0).alpha(1).setDuration(animDuration).setListener(null);
    }

    private void onTouchUp(MotionEvent event) {
        float deltaX = event.getRawX() - downX;
        velocityTracker.addMovement(event);
        // Velocity is computed in pixels per second, but the decision below uses only distance and
        // slope.
        velocityTracker.computeCurrentVelocity(1000);
        boolean dismiss = false;
        boolean dismissRight = false;
        // A swipe dismisses the row when it travels more than half the list width and stays mostly
        // horizontal, with a slope under 0.6. For example, with a width of 720, a 400 px swipe
        // dismisses if the vertical travel is under 240 px.
        if (Math.abs(deltaX) > viewWidth / 2.0F && Math.abs(getSlope(event)) < 0.6) {
            dismiss = true;
            dismissRight = deltaX > 0;
        }
        if (dismiss) {
            animateDismiss(dismissRight);
        } else {
            animateBack();
        }

        // Touch state is cleared here. The running animation keeps its own copies of the view and
        // the item.
        velocityTracker = null;
        downX = 0.0f;
        downView = null;
        downPosition = ListView.INVALID_POSITION;
        swiping = false;
    }

    private void animateDismiss(final boolean dismissRight2) {
        final View downView1 = downView; // downView gets null'd before animation ends
        // Copied because onTouchUp clears downPosition before the animation ends.
        final int downPosition1 = downPosition;
        // The item is looked up now, while the position still matches the touched row.
        final T item = items.get(downPosition1);
        // Counted before the animation starts, so queueDismiss can tell when it has seen the last
        // one.
        pendingAnimations++;
        // Slides a full width left or right while fading to transparent.
        ViewPropertyAnimator.animate(downView).translationX(dismissRight2 ? viewWidth : -viewWidth).alpha(0)
                .setDuration(animDuration).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        queueDismiss(downView1, item);
                    }
                });
    }

    private void startTracking(MotionEvent event) {
        // Only rows the predicate accepts get a velocity tracker. Without a tracker, move and up
        // events are ignored.
        boolean supportEvent = predicate.test(items.get(downPosition));
        if (supportEvent) {
            velocityTracker = VelocityTracker.obtain();
            velocityTracker.addMovement(event);
        } else {
            velocityTracker = null;
        }
    }

    /**
     * Creates an {@link AbsListView.OnScrollListener} for the {@link ListView}. This is to avoid swiping away items when the user is scrolling. It must be called
     * otherwise accidental swipings may happen.
     */
    public AbsListView.OnScrollListener createScrollListener() {
        return new ScrollStateListener(this);
    }

    /**
     * Enables or disables (pauses or resumes) watching for swipe-to-dismiss gestures.
     * 
     * @param enabled Whether or not watch for gestures.
     */
    public void setEnabled(boolean enabled) {
        paused = !enabled;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The width is read at touch time because the list may not be laid out at construction.
        // Values under 2 mean it has not been measured yet.
        if (viewWidth < 2) {
            viewWidth = listView.getWidth();
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // While paused, new touches are not claimed. An up event for a swipe already being
                // tracked is still handled.
                if (paused) {
                    return false;
                }
                onTouchDown(view, event);
                // Returning true claims the gesture, so the later move and up events arrive here.
                return true;

            case MotionEvent.ACTION_UP:
                if (velocityTracker == null) {
                    break;
                }
                onTouchUp(event);
                break;

            case MotionEvent.ACTION_MOVE:
                if (velocityTracker == null || paused) {
                    break;
                }

                velocityTracker.addMovement(event);
                float deltaX = event.getRawX() - downX;
                // Swiping starts once horizontal travel exceeds the touch slop with a slope of at
                // most 0.6. From then on the list may not intercept the gesture.
                if (Math.abs(deltaX) > touchSlop && Math.abs(getSlope(event)) <= 0.6) {
                    swiping = true;
                    listView.requestDisallowInterceptTouchEvent(true);

                    // Cancel ListView's touch (un-highlighting the item)
                    MotionEvent cancelEvent = MotionEvent.obtain(event);
                    // The cancel action keeps the pointer index of the original event.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL | (event.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    listView.onTouchEvent(cancelEvent);
                }

                if (swiping) {
                    ViewHelper.setTranslationX(downView, deltaX);
                    // Alpha falls linearly to 0 at half the width and is clamped to 0..1. For
                    // example, with a width of 720, a 180 px swipe gives 0.5.
                    ViewHelper.setAlpha(downView, Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / viewWidth)));
                    // Consumed, so the list does not scroll while a row is being swiped.
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * The callback interface used by {@link SwipeDismissTouchListener} to inform its client about a successful dismissal of one or more list items.
     */
    public interface DismissCallback<T> {
        /**
         * Called once the swiped items have been dismissed.
         * 
         * @param listView The originating {@link ListView}.
         * @param dismissedItems The dismissed items.
         */
        void onDismiss(ListView listView, Set<T> dismissedItems);
    }
}
