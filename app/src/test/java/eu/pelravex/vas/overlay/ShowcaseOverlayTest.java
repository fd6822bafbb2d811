/*
 * Opens the articles list twice from the start window's News tile. The first time, the showcase
 * window follows it with the window name ARTICLES_LIST and an image, and OK finishes it. The
 * second time the list starts nothing further.
 */
package eu.pelravex.vas.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A window whose style has a Showcase entry (the articles list, from the start window's News tile)
 * shows the showcase overlay the first time only; OK closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowcaseOverlayTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void showcaseShowsOncePerWindow() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		StandIn.tap(menu.getWindow().getDecorView(), "News");
		// News starts the articles list, which in turn starts the showcase, so next is applied
		// once for each.
		ShowcaseActivity showcase = (ShowcaseActivity) StandIn.next(StandIn.next(menu));
		assertEquals("ARTICLES_LIST", showcase.getIntent().getStringExtra("ShowcaseActivity.SHOW_CASE_WINDOW_NAME"));
		assertNotNull(((ImageView) showcase.findViewById(AppResourceIds.IdRes.showcase_image)).getDrawable());
		StandIn.tap(showcase.getWindow().getDecorView(), "OK");
		assertTrue(showcase.isFinishing());

		StandIn.tap(menu.getWindow().getDecorView(), "News");
		// On the second opening the list starts no activity, so the showcase is not shown again.
		assertNull(shadowOf(StandIn.next(menu)).getNextStartedActivity());
	}
}
