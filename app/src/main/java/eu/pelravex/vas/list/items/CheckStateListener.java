/*
 * Callbacks for binding an item's checked state and checkbox visibility.
 */
package eu.pelravex.vas.list.items;

import android.view.View;

public interface CheckStateListener {
	void bindCheckState(View view, boolean checked);

	void setChecked(boolean checked);

	void setVisible(boolean visible);
}
