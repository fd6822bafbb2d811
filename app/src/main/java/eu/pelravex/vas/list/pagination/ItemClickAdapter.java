/*
 * Adapts the platform's list click callback to ListContract.ItemClickListener, passing on only the
 * clicked row view and its position.
 */
package eu.pelravex.vas.list.pagination;

import android.view.View;
import android.widget.AdapterView;

class ItemClickAdapter implements AdapterView.OnItemClickListener {

	private final AdapterListPresenter presenter;

	private final ListContract.ItemClickListener listener;

	ItemClickAdapter(AdapterListPresenter presenter, ListContract.ItemClickListener listener) {
		this.presenter = presenter;
		this.listener = listener;

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		listener.onItemClick(view, position);
	}
}
