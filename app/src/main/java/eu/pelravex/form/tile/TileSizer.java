package eu.pelravex.form.tile;

import android.view.View;

/**
 * Notified with the size a tile view was measured to.
 */
public interface TileSizer {
	/**
	 * Sizes exclude margins and spacing. This is called on every measure pass.
	 */
	public void onSize(View view, int width, int height);
}
