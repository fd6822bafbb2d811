/*
 * Holds an array of image strings and, whenever an Intent is handed to it, puts that same array
 * under the "images" extra.
 */
package eu.pelravex.vas.gallery.fullscreen;

import android.content.Intent;

import eu.pelravex.vas.windows.launch.IntentHandler;

/**
 * Puts the image addresses into the "images" extra that FullscreenGalleryActivity reads.
 */
final class StringArrayImageSource implements IntentHandler {
	private final String[] images;

	StringArrayImageSource(String[] images) {
		this.images = images;
	}

	@Override
	public void handleIntent(Intent intent) {
		intent.putExtra("images", images);
	}
}
