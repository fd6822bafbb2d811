/*
 * Adds single selection to the checkable binding adapter. The chosen position and item are kept
 * side by side, a row counts as checked only when its position matches, and each inflated row's
 * radio view gets its own style.
 */
package eu.pelravex.vas.adapters;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.CompoundButtonStyle;
import eu.pelravex.android.style.StyleChildren;

/**
 * @param <T> type of the items
 * @description list adapter which allows to select single item
 */
public abstract class SingleSelectAdapter<T> extends CheckableBindingAdapter<T> implements SelectableSpinnerAdapter, ItemProvider<T> {

    private T selectedItem;

    /**
     * -1 means no selection, so no row is checked.
     */
    private int selectedPosition = -1;

    protected SingleSelectAdapter(Context context, int layoutResId, int dropDownResId, StyledItemBinder<T> itemBinder, StyleChildren viewStyle) {
        super(context, layoutResId, dropDownResId, itemBinder, viewStyle);
    }

    @Override
    public void select(int position) {
        // An out-of-range position is still stored, but selectedItem changes only for a valid one,
        // and no redraw is requested, unlike in setSelectedItem.
        selectedPosition = position;
        if (position != -1 && getCount() > position) {
            selectedItem = getItem(selectedPosition);
        }
    }

    @Override
    public void setSelectedItem(T selectedItem) {
        this.selectedItem = selectedItem;
        selectedPosition = getPosition(selectedItem);
        notifyDataSetChanged();
    }

    @Override
    protected boolean isItemChecked(int position, T item) {
        return selectedPosition == position;
    }

    @Override
    protected void styleItem(View itemView, StyleChildren itemStyle) {
        super.styleItem(itemView, itemStyle);
        itemStyle.child("ListItem").child("Radio").getStyleable(CompoundButtonStyle.class).apply(findCheckableView(itemView));
    }

    @Override
    public T getSelectedItem() {
        return selectedItem;
    }
}
