/*
 * Callback for a tap on the bars, implemented by GallerysBars.
 */
package eu.pelravex.vas.gallery;

public interface BarsTapListener {
	public void onBarsTapped();
}
