/*
 * Callback invoked by BaseGallery after its adapter has been replaced.
 */
package eu.pelravex.vas.gallery;

public interface AdapterChangedListener {
	public void onAdapterChanged();
}
