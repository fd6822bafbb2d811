/*
 * Contract for lists that report an item click to one listener, passing the list, the clicked view
 * and the item's index.
 */
package eu.pelravex.vas.list;

import android.view.View;

public interface ClickableList {

	void setOnItemClickListener(OnItemClickListener listener);

	public interface OnItemClickListener {

		void onItemClick(ClickableList list, View view, int index);

	}

}
