/*
 * Callback that receives each decoded bitmap, or null, for a position.
 */
package eu.pelravex.vas.gallery.images;

import android.graphics.Bitmap;

public interface ImageReceiver {

	void onImageLoaded(int position, Bitmap bitmap);

}
