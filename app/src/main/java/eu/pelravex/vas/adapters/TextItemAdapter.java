/*
 * Styled adapter over the spinner item layouts that shows each item as the text from itemText,
 * which defaults to toString and can be overridden.
 */
package eu.pelravex.vas.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import eu.pelravex.android.style.StyleChildren;

import java.util.ArrayList;

public abstract class TextItemAdapter<T> extends StyledArrayAdapter<T> {

    public TextItemAdapter(Context context, StyleChildren style) {
        super(context, eu.pelravex.vas.AppResourceIds.LayoutIds.sherlock_spinner_item,
                eu.pelravex.vas.AppResourceIds.LayoutIds.sherlock_spinner_dropdown_item, new ArrayList<T>(), style);
    }

    protected String itemText(T item) {
        return item.toString();
    }

    @Override
    protected void bindView(int position, T item, View v) {
        // Views that are not TextViews are left unbound.
        if (v instanceof TextView) {
            ((TextView) v).setText(itemText(item));
        }
    }

    /**
     * No per-row styling, so inflated rows keep the layout's own look.
     */
    @Override
    protected void styleItem(View view, StyleChildren itemStyle) {
    }
}
