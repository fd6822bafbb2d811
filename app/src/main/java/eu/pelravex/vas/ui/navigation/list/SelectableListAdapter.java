/*
 * Wraps a list adapter so that clicking a row's first view toggles its second view open or closed
 * with a slide animation. Opened positions live in a set, so recycled rows can restore their
 * state. Each second view's height is cached by position on first measure. applyVisibility
 * collapses a closed view to GONE with a negative margin. getView binds each row and attaches an
 * ItemClickListener that calls handleClick. handleClick either selects the row, sliding out the
 * previous selection, or hides it, and it notifies the optional listener.
 */
package eu.pelravex.vas.ui.navigation.list;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import eu.pelravex.vas.adapters.DelegatingListAdapter;
import eu.pelravex.vas.ui.animation.SlideInAnimation;
import eu.pelravex.vas.ui.animation.SlideOutAnimation;
import eu.pelravex.vas.ui.navigation.ItemSelectionListener;
import eu.pelravex.vas.ui.navigation.ItemVisibilityListener;

import java.util.HashSet;
import java.util.Set;

public abstract class SelectableListAdapter extends DelegatingListAdapter implements ItemSelectionListener {
    private ItemVisibilityListener listener;
    /**
     * Null, or -1 for the position, means no row is selected.
     */
    private View selectedView = null;
    private int selectedPosition = -1;
    /**
     * Positions whose second view is open. It is kept across recycling, so rebinding restores each
     * row.
     */
    private final Set<Integer> visiblePositions = new HashSet<Integer>(3);
    /**
     * Heights keyed by position, filled once per position after the first measure. A missing entry
     * reads as -1 and triggers a measure.
     */
    final SparseIntArray heights = new SparseIntArray(10);

    public SelectableListAdapter(ListAdapter adapter) {
        super(adapter);
    }

    private void bindItem(final View first, View second, View row, int position) {
        // A recycled row may still hold the selected view for another position. Dropping that
        // reference stops later animations from hitting the wrong row.
        if (second.equals(selectedView)) {
            if (position != selectedPosition) {
                selectedView = null;
            }
        }
        if (position == selectedPosition) {
            selectedView = second;
        }
        // An unknown height is deferred until the view is measured. Otherwise the stored
        // visibility is applied right away.
        if (heights.get(position, -1) == -1) {
            second.getViewTreeObserver().addOnPreDrawListener(new PreDrawHeightListener(this, second, position));
        } else {
            applyVisibility(second, position);
        }
        // A new listener is made on each bind, so the captured position matches the row's current
        // position.
        first.setOnClickListener(new ItemClickListener(this, second, row, position));
    }

    private void animate(View target, Animation a) {
        a.setDuration(getAnimationDuration());
        target.startAnimation(a);
    }

    private void markVisible(int position) {
        visiblePositions.add(position);
    }

    private void hideItem(int position, View view, View row) {
        // It only animates a visible view, but the listener hears about the hide either way.
        if (view.getVisibility() == View.VISIBLE) {
            visiblePositions.remove(position);
            if (selectedPosition == position) {
                selectedPosition = -1;
            }
            animate(view, new SlideOutAnimation(view));
        }
        if (listener != null) {
            listener.onItemHidden(row, position);
        }
    }

    final void handleClick(View v, View view, View row, int position) {
        // Clears any animation still set on the clicked view before toggling.
        v.setAnimation(null);
        if (view.getVisibility() != View.VISIBLE) {
            onItemSelected(position, view, row);
        } else {
            hideItem(position, view, row);
        }
    }

    private void setupItem(View row, int position) {
        final View first = findFirstView(row, position);
        final View second = findSecondView(row, position);
        if (second != null) {
            bindItem(first, second, row, position);
        }
    }

    final void applyVisibility(View view, int position) {
        android.view.ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (visiblePositions.contains(position)) {
            view.setVisibility(View.VISIBLE);
            layoutParams.bottomMargin = 0;
        } else {
            view.setVisibility(View.GONE);
            // The view is collapsed by a negative margin equal to its cached height. For example,
            // 80 gives -80.
            layoutParams.bottomMargin = -heights.get(position);
        }
    }

    protected int getAnimationDuration() {
        // Duration in milliseconds applied to every slide.
        return 330;
    }

    public abstract View findFirstView(View row, int position);

    @Override
    public void onItemSelected(int position, View view, View row) {
        markVisible(position);
        // A different previous selection is slid out and dropped from the set. Selecting the same
        // position again keeps it marked visible.
        if (selectedPosition != -1 && selectedPosition != position) {
            if (selectedView != null) {
                animate(selectedView, new SlideOutAnimation(selectedView));
            }
            visiblePositions.remove(selectedPosition);
        }
        selectedView = view;
        selectedPosition = position;
        animate(view, new SlideInAnimation(view));
        if (listener != null) {
            listener.onItemShown(row, position);
        }
    }

    /**
     * Collapses every expanded row, so no row stays selected.
     */
    public void clearSelection() {
        // Clears the state first, so the rebound rows read as collapsed.
        visiblePositions.clear();
        selectedView = null;
        selectedPosition = -1;
        // Observers are registered on the wrapped adapter, which rebinds the rows collapsed.
        ((BaseAdapter) getWrappedAdapter()).notifyDataSetChanged();
    }

    public void setListener(ItemVisibilityListener listener) {
        this.listener = listener;
    }

    public boolean isVisible(int position) {
        return visiblePositions.contains(position);
    }

    public abstract View findSecondView(View row, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The wrapped adapter builds or recycles the row. The expand state is then rebound on top
        // of it.
        View row = getWrappedAdapter().getView(position, convertView, parent);
        setupItem(row, position);
        return row;
    }
}
