/*
 * Opens a full-screen pager over the ids in resourceIds, shown inside a GalleryWithFilmstrip
 * layout with no top bar.
 */
package eu.pelravex.vas.gallery.fullscreen;

import android.os.Bundle;

import eu.pelravex.vas.R;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.base.components.TopBarMode;
import eu.pelravex.vas.gallery.GalleryWithFilmstrip;
import eu.pelravex.vas.gallery.images.ResourceImageProvider;
import eu.pelravex.vas.gallery.fullscreen.pager.ViewPagerFullScreenGallery;
import eu.pelravex.vas.gallery.fullscreen.pager.ZoomableImageAdapter;

public class FullscreenGalleryResourcesActivity extends BaseActivity {

	private ViewPagerFullScreenGallery pager;
	private int[] resourceIds = new int[] {};

	private void setupResources() {
		ResourceImageProvider imageProvider = new ResourceImageProvider(this, resourceIds);
		ZoomableImageAdapter adapter = new ZoomableImageAdapter(imageProvider);
		pager.setAdapter(adapter);
	}

	@Override
	protected TopBarMode getTopBarMode() {
		return TopBarMode.NONE;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullscreen_filmstrip_gallery);
		// Throws ClassCastException if the view is not a GalleryWithFilmstrip; the pager must be
		// taken before setupResources, which sets its adapter.
		GalleryWithFilmstrip filmstrip = GalleryWithFilmstrip.class.cast(findViewById(R.id.fullscreen_filmstrip_gallery));
		pager = filmstrip.getFullscreenGallery();
		setupResources();
		// Checked only after the adapter is set; with one item or none, the filmstrip is hidden.
		if (pager.getCacheAdapter().getCount() <= 1) {
			filmstrip.setFilmstripVisible(false);
		}

	}

}
