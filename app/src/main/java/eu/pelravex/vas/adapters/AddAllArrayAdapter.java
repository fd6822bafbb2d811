/*
 * ArrayAdapter whose addAll is routed through CompatUtils.fillAdapter instead of the platform
 * method; the constructors only pass their arguments to ArrayAdapter.
 */
package eu.pelravex.vas.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import eu.pelravex.android.utils.CompatUtils;

import java.util.Collection;
import java.util.List;

public class AddAllArrayAdapter<T> extends ArrayAdapter<T> {
	public AddAllArrayAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
		super(context, resource, textViewResourceId, objects);
	}

	public AddAllArrayAdapter(Context context, int textViewResourceId, List<T> objects) {
		super(context, textViewResourceId, objects);
	}

	/**
	 * super.addAll is never called, so fillAdapter alone decides how items are added and whether
	 * observers hear of it.
	 */
	@Override
	public void addAll(Collection<? extends T> collection) {
		CompatUtils.fillAdapter(collection, this);
	}
}
