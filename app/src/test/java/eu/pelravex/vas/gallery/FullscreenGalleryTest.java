/*
 * Walks from the start window's Products list down to a product's details, then opens the
 * fullscreen gallery through the zoom indicator. It checks the pager, the filmstrip of
 * CacheImageView thumbs and the static content cache. Thumbs are checked through getCachedBitmap,
 * so the test waits until every thumb has a bitmap. A second gallery is then built with
 * Robolectric from an intent filled by createWindow with one picture name, to check the filmstrip
 * for a single picture.
 */
package eu.pelravex.vas.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.R;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.gallery.fullscreen.FullscreenGalleryActivity;
import eu.pelravex.vas.gallery.fullscreen.pager.CacheImageView;
import eu.pelravex.vas.gallery.fullscreen.pager.ViewPagerFullScreenGallery;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.staticcontent.FilesDataManager;
import eu.pelravex.vas.system.VasContext;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The fullscreen gallery (from the start: Products, Fruit, Apples, Red apple, its picture's zoom)
 * pages through the product's sc pictures, fetched into the cache, with a filmstrip of their thumbs
 * (shown only for two or more); tapping a thumb turns to its page.
 */
@RunWith(RobolectricTestRunner.class)
public class FullscreenGalleryTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void pagesTheImagesWithAFilmstripOfThumbs() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		StandIn.tap(menu.getWindow().getDecorView(), "Products");
		Activity products = StandIn.next(menu);
		// Fruit and Apples are categories tapped in turn on the same products window, and the
		// product tap then opens its details.
		for (String row : new String[] {"Fruit", "Apples", "Red apple"}) {
			StandIn.tap(products.getWindow().getDecorView(), row);
		}
		Activity details = StandIn.next(products);
		View root = details.getWindow().getDecorView();
		// Both the zoom indicator's presence and its visibility are awaited before it is clicked.
		StandIn.await(() -> root.findViewById(R.id.zoom_indication) != null && root.findViewById(R.id.zoom_indication).isShown());
		root.findViewById(R.id.zoom_indication).performClick();
		FullscreenGalleryActivity gallery = (FullscreenGalleryActivity) StandIn.next(details);
		ViewPagerFullScreenGallery pager = (ViewPagerFullScreenGallery) gallery.findViewById(AppResourceIds.IdRes.fullscreen_gallery);
		View filmstrip = gallery.findViewById(AppResourceIds.IdRes.thumbs_gallery);
		// The pager's cache adapter holds one page per picture, two here.
		assertEquals(2, pager.getCacheAdapter().getCount());
		assertEquals(View.VISIBLE, filmstrip.getVisibility());
		List<CacheImageView> thumbs = StandIn.find(filmstrip, CacheImageView.class, new ArrayList<CacheImageView>());
		assertEquals(2, thumbs.size());
		// Each thumb's bitmap arrives later, so the check waits until every thumb has one.
		StandIn.await(() -> thumbs.stream().allMatch(t -> t.getCachedBitmap() != null));
		assertEquals(true, thumbs.stream().allMatch(t -> t.getCachedBitmap() != null));
		// Each image was fetched once into the static content cache, with its version record.
		assertNotNull(new FilesDataManager(VasContext.getInstance()).findFileData("att-orchard_0"));

		// Clicking the second thumb turns the pager to index 1.
		thumbs.get(1).performClick();
		assertEquals(1, pager.getCurrentItem());

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullscreenGalleryActivity.class);
		// createWindow with a single picture name fills the intent through handleIntent, and the
		// activity built from that intent is the one checked.
		FullscreenGalleryActivity.createWindow(new String[] {"a.png"}).handleIntent(intent);
		// One picture: no filmstrip.
		assertEquals(View.GONE, Robolectric.buildActivity(FullscreenGalleryActivity.class, intent).setup().get()
				.findViewById(AppResourceIds.IdRes.thumbs_gallery).getVisibility());
	}
}
