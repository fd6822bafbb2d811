/*
 * Passes a row click to the owning list's item click listener, along with the list, the clicked
 * view and the position fixed when this listener was built.
 */
package eu.pelravex.vas.ui.widget;

import android.view.View;

class NonScrollableListItemClickListener implements View.OnClickListener {
	final NonScrollableListView.AdapterObserver holder;
	final int position;

	NonScrollableListItemClickListener(NonScrollableListView.AdapterObserver holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		holder.owner.itemClickListener.onItemClick(holder.owner, v, position);
	}
}
