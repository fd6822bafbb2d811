package eu.pelravex.vas.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.articles.ArticlesListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A window whose style has a Showcase entry shows the showcase overlay the first time only; OK closes it. */
@RunWith(RobolectricTestRunner.class)
public class ShowcaseOverlayTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(true, true);

	@Test
	public void showcaseShowsOncePerWindow() {
		ArticlesListActivity articles = Robolectric.buildActivity(ArticlesListActivity.class).setup().get();
		Intent overlay = shadowOf(articles).getNextStartedActivity();
		assertEquals(ShowcaseActivity.class.getName(), overlay.getComponent().getClassName());
		assertEquals("ARTICLES_LIST", overlay.getStringExtra("ShowcaseActivity.SHOW_CASE_WINDOW_NAME"));

		ShowcaseActivity showcase = Robolectric.buildActivity(ShowcaseActivity.class, overlay).setup().get();
		ImageView image = (ImageView) showcase.findViewById(AppResourceIds.IdRes.showcase_image);
		assertNotNull(image.getDrawable());
		showcase.findViewById(AppResourceIds.IdRes.ok_button).performClick();
		assertTrue(showcase.isFinishing());

		ArticlesListActivity again = Robolectric.buildActivity(ArticlesListActivity.class).setup().get();
		assertNull(shadowOf(again).getNextStartedActivity());
	}
}
