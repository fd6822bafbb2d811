/*
 * Single-selection list adapter for items of a Labeled type. Its constructors only choose layouts
 * and the item binder before handing everything to SingleSelectAdapter. Without an explicit binder
 * a new TextBindingAdapter is used, and the style-only constructor also fixes the double_text_item
 * layout and its checked drop-down variant.
 */
package eu.pelravex.vas.adapters;

import android.content.Context;

import eu.pelravex.android.style.StyleChildren;

public class DoubleTextAdapter<T extends Labeled> extends SingleSelectAdapter<T>  {

    public DoubleTextAdapter(Context context, int layoutResId, int dropDownResId, StyleChildren viewStyle) {
        super(context, layoutResId, dropDownResId, new TextBindingAdapter<T>(), viewStyle);
    }

    public DoubleTextAdapter(Context context, int layoutResId, int dropDownResId, StyleChildren viewStyle, StyledItemBinder<T> itemBinder) {
        super(context, layoutResId, dropDownResId, itemBinder, viewStyle);
    }

    public DoubleTextAdapter(Context context, StyleChildren viewStyle) {
        super(context, eu.pelravex.vas.AppResourceIds.LayoutIds.double_text_item,
                eu.pelravex.vas.AppResourceIds.LayoutIds.checked_double_text_item, new TextBindingAdapter<T>(), viewStyle);
    }
}
