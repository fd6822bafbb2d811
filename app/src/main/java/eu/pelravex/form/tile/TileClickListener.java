/*
 * Click handler bound to one tile spec; passes that spec and the clicked view to the adapter's
 * binder.
 */
package eu.pelravex.form.tile;

import android.view.View;

class TileClickListener implements View.OnClickListener {
	final TileAdapter adapter;
	final TileSpec item;
	
	TileClickListener(TileAdapter adapter, TileSpec item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		adapter.binder.bind(item, v);
	}
}
