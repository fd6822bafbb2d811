/*
 * Single-selection adapter for Named items that shows each name through a TextItemBinder, using
 * the single spinner item layout when closed and the checked single-line layout in the drop-down.
 */
package eu.pelravex.vas.adapters;

import android.content.Context;

import eu.pelravex.android.style.Named;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.AppResourceIds;

public class SingleSpinnerAdapter<T extends Named> extends SingleSelectAdapter<T> {

    public SingleSpinnerAdapter(Context context, StyleChildren style) {
        super(context, AppResourceIds.LayoutIds.single_spinner_item, AppResourceIds.LayoutIds.checked_single_line_item,
                new TextItemBinder<T>(), style);
    }
}
