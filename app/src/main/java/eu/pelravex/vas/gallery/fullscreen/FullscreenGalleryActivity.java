/*
 * Shows a full-screen image pager inside a filmstrip gallery, built from the "images" string array
 * in the launching intent. onCreate finds the filmstrip, styles it, takes its pager, then passes
 * the paths through a file image provider into a zoomable adapter. The filmstrip's visibility
 * depends on that adapter's count, so the images must be set up first.
 */
package eu.pelravex.vas.gallery.fullscreen;

import android.graphics.Color;
import android.os.Bundle;

import eu.pelravex.vas.R;
import eu.pelravex.vas.base.components.HomeAsUpEnabledActivity;
import eu.pelravex.vas.gallery.GalleryWithFilmstrip;
import eu.pelravex.vas.gallery.images.FileImageProvider;
import eu.pelravex.vas.gallery.fullscreen.pager.ViewPagerFullScreenGallery;
import eu.pelravex.vas.gallery.fullscreen.pager.ZoomableImageAdapter;
import eu.pelravex.vas.staticcontent.StaticContentFactory;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.windows.launch.IntentHandler;

public class FullscreenGalleryActivity extends HomeAsUpEnabledActivity {

	ViewPagerFullScreenGallery pager;

	public static IntentHandler createWindow(String[] images) {
		return new StringArrayImageSource(images);
	}

	/**
	 * Needs pager to be assigned already; onCreate does this before calling it.
	 */
	private void setupImages(String[] images) {
		FileImageProvider imageProvider = new FileImageProvider(this, images, StaticContentFactory.createChainedBatcher());
		ZoomableImageAdapter adapter = new ZoomableImageAdapter(imageProvider);
		pager.setAdapter(adapter);

	}

	@Override
	protected int getLayoutId() {
		return R.layout.fullscreen_filmstrip_gallery;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Class.cast throws ClassCastException if this view is not a GalleryWithFilmstrip.
		GalleryWithFilmstrip filmstrip = GalleryWithFilmstrip.class.cast(findViewById(R.id.fullscreen_filmstrip_gallery));
		filmstrip.setPageChangeListener(new FilmstripPageChangeListener(this));
		ViewStyles.applyActionBar(getWindowStyle(), filmstrip);
		// The gallery gets the "Gallery" child of the window style, while the action bar uses the
		// whole style.
		filmstrip.initialize(getWindowStyle().child("Gallery"));

		pager = filmstrip.getFullscreenGallery();
		pager.setBackgroundColor(Color.WHITE);

		// A missing intent or missing "images" extra leaves an empty list.
		String[] extras = new String[] {};
		if (getIntent() == null || !getIntent().hasExtra("images")) {
			extras = new String[] {};
		} else {
			extras = getIntent().getExtras().getStringArray("images");
		}
		setupImages(extras);
		// The filmstrip is shown only for two or more images. The count comes from the adapter set
		// in setupImages, so this must follow it.
		filmstrip.setFilmstripVisible(pager.getCacheAdapter().getCount() > 1);

	}
}
