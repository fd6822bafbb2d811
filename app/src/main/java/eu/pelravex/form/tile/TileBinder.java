package eu.pelravex.form.tile;

import android.view.View;

/**
 * Callback interface for tile adapter. The binder is notified when a
 * tile is clicked.
 */
public interface TileBinder<T> {
	/**
	 * Is called when a tile is clicked.
	 * @param data selected tile data
	 * @param view selected tile view
	 */
    public void bind(T data, View view);
}
