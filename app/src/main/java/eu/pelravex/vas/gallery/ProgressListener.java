/*
 * Callback that shows a progress indicator, implemented by GallerysBars.
 */
package eu.pelravex.vas.gallery;

public interface ProgressListener {
	public void showProgress();
}
