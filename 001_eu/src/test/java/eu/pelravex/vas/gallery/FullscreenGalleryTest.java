package eu.pelravex.vas.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.gallery.fullscreen.FullscreenGalleryActivity;
import eu.pelravex.vas.gallery.fullscreen.pager.CacheImageView;
import eu.pelravex.vas.gallery.fullscreen.pager.ViewPagerFullScreenGallery;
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
 * The fullscreen gallery pages through the given sc images (fetched into the cache) with a filmstrip
 * of their thumbs (shown only for two or more); tapping a thumb turns to its page.
 */
@RunWith(RobolectricTestRunner.class)
public class FullscreenGalleryTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	private FullscreenGalleryActivity open(String... images) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullscreenGalleryActivity.class);
		FullscreenGalleryActivity.createWindow(images).handleIntent(intent);
		return Robolectric.buildActivity(FullscreenGalleryActivity.class, intent).setup().get();
	}

	@Test
	public void pagesTheImagesWithAFilmstripOfThumbs() {
		FullscreenGalleryActivity gallery = open("a.png", "b.png", "c.png");
		ViewPagerFullScreenGallery pager = (ViewPagerFullScreenGallery) gallery.findViewById(AppResourceIds.IdRes.fullscreen_gallery);
		View filmstrip = gallery.findViewById(AppResourceIds.IdRes.thumbs_gallery);
		assertEquals(3, pager.getCacheAdapter().getCount());
		assertEquals(View.VISIBLE, filmstrip.getVisibility());
		List<CacheImageView> thumbs = StandIn.find(filmstrip, CacheImageView.class, new ArrayList<CacheImageView>());
		assertEquals(3, thumbs.size());
		StandIn.await(() -> thumbs.stream().allMatch(t -> t.getCachedBitmap() != null));
		assertEquals(true, thumbs.stream().allMatch(t -> t.getCachedBitmap() != null));
		// Each image was fetched once into the static content cache, with its version record.
		assertNotNull(new FilesDataManager(VasContext.getInstance()).findFileData("c.png_0"));

		thumbs.get(2).performClick();
		assertEquals(2, pager.getCurrentItem());

		assertEquals(View.GONE, open("a.png").findViewById(AppResourceIds.IdRes.thumbs_gallery).getVisibility());
	}
}
