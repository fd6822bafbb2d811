/*
 * Adds the layout's ListView and drops the empty view from the switched views, since ListFragment
 * hands that view to the list through setEmptyView.
 */
package eu.pelravex.vas.fragments.content;

import android.view.View;
import android.widget.ListView;

import java.util.List;

public class ListContentHolder extends ErrorContentHolder {
	private ListView listView;

	@Override
	public void bindViews(View view) {
		super.bindViews(view);
		listView = (ListView) view.findViewById(android.R.id.list);
	}

	@Override
	protected void collectViews(List<View> views) {
		super.collectViews(views);
		views.remove(getEmptyView());
	}

	public ListView getListView() {
		return listView;
	}
}
