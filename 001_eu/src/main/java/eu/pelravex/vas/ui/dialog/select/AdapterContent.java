package eu.pelravex.vas.ui.dialog.select;

import android.content.Context;
import android.widget.ListAdapter;

import eu.pelravex.vas.adapters.ItemListAdapter2;

import java.util.List;

/**
 * List content whose adapter is an ItemListAdapter2 filled from getItems2().
 */
public abstract class AdapterContent<T> extends SelectableListContent {

	protected abstract ItemListAdapter2<T> createAdapter2(Context context);

	protected abstract List<T> getItems2();

	@Override
	protected ListAdapter createAdapter(Context context) {
		ItemListAdapter2<T> adapter = createAdapter2(context);
		adapter.setDropDownEnabled(true);
		adapter.onStyleReady(getHost().getStyle());
		// Items are added after styling, so every row is built with the styles in place.
		adapter.addAll(getItems2());
		return adapter;
	}
}
