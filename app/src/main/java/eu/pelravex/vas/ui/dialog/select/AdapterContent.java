/*
 * Supplies SelectableListContent with its adapter. A subclass provides the adapter and the item
 * list, and createAdapter joins the two.
 */
package eu.pelravex.vas.ui.dialog.select;

import android.content.Context;
import android.widget.ListAdapter;

import eu.pelravex.vas.adapters.StyledArrayAdapter;

import java.util.List;

/**
 * List content whose adapter is a StyledArrayAdapter filled from getAdapterItems().
 */
public abstract class AdapterContent<T> extends SelectableListContent {

	protected abstract StyledArrayAdapter<T> createArrayAdapter(Context context);

	protected abstract List<T> getAdapterItems();

	@Override
	protected ListAdapter createAdapter(Context context) {
		StyledArrayAdapter<T> adapter = createArrayAdapter(context);
		adapter.setDropDownEnabled(true);
		// getHost() must already be set by attachHost, because the adapter is created while the
		// dialog is being built.
		adapter.onStyleReady(getHost().getStyle());
		adapter.addAll(getAdapterItems());
		return adapter;
	}
}
