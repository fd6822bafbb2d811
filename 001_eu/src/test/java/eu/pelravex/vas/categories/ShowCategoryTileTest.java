package eu.pelravex.vas.categories;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The server's SHOW_CATEGORY action (its ids as text), from a menu tile, opens PRODUCTS_LIST on that category. */
@RunWith(RobolectricTestRunner.class)
public class ShowCategoryTileTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void productsTileOpensTheProductsList() {
		Intent intent = StandIn.startApp();
		StandIn.signIn();
		StandAloneMenuActivity menu = Robolectric.buildActivity(StandAloneMenuActivity.class, intent).setup().get();
		ViewGroup container = (ViewGroup) menu.findViewById(AppResourceIds.IdRes.contentContainer);
		StandIn.await(() -> container.getChildCount() > 0 && ((ViewGroup) container.getChildAt(0)).getChildCount() == 4);

		((ViewGroup) container.getChildAt(0)).getChildAt(0).performClick();
		StandIn.await(() -> shadowOf(menu).peekNextStartedActivity() != null);
		Intent list = shadowOf(menu).getNextStartedActivity();
		Category category = CategoryIntentManipulator.getCategoryFromIntent(list);
		assertEquals(0L, category.getId());
		assertEquals("Products", category.getName());
	}
}
