/*
 * Builds the list view once per factory and returns the same instance on later calls, whatever
 * context is passed.
 */
package eu.pelravex.vas.list;

import android.content.Context;
import android.view.View;

import eu.pelravex.form.ViewSupplier;

public abstract class LazyListViewFactory implements ViewSupplier {
    private View view;

    @Override
    public View createView(Context context) {
        if (view == null) {
            view = buildView(context);
            // The list id lets lookups by android.R.id.list find this view.
            view.setId(android.R.id.list);
        }
        return view;
    }

    protected abstract View buildView(Context context);
}
