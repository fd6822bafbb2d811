/*
 * Source of gallery images that loads requests asynchronously and limits how many run together.
 */
package eu.pelravex.vas.gallery.images;

import eu.pelravex.vas.gallery.fullscreen.pager.BitmapLruCache;

public interface ImageProvider {

	void enqueue(ImageRequest request);
	void releaseSlot();
	int getCount();
	void onPageSelected(int position);
    BitmapLruCache getPagerCache();
}
