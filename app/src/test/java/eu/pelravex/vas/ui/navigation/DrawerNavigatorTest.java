/*
 * Opens the default products list in the app context returned by StandIn.startApp, finds its
 * MenuDrawer and expects the category menu to list "Bakery (3)". Selecting that category must
 * leave the drawer open, and back must close the drawer while the activity keeps running. The
 * intent gets the context id before sign-in, and the activity is built only after both.
 */
package eu.pelravex.vas.ui.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.product.list.activities.DefaultProductsListActivity;
import eu.pelravex.vas.windows.caller.WindowCaller;

import java.util.ArrayList;

import net.simonvt.menudrawer.MenuDrawer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The products list's category drawer opens on a chosen category and back closes it before leaving the screen. */
@RunWith(RobolectricTestRunner.class)
public class DrawerNavigatorTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void drawerShowsCategoriesAndBackClosesIt() {
		// The screen runs in the app context that the app's start opened.
		Intent intent = new Intent().putExtra("WindowCaller.APP_CONTEXT_ID", WindowCaller.getAppContextId(StandIn.startApp()));
		StandIn.signIn();
		DefaultProductsListActivity list = Robolectric.buildActivity(DefaultProductsListActivity.class, intent).setup().get();
		// Checked first so the drawer assertions below run on a screen that is still running.
		assertFalse(list.isFinishing());
		MenuDrawer drawer = StandIn.find(list.getWindow().getDecorView(), MenuDrawer.class, new ArrayList<MenuDrawer>()).get(0);
		StandIn.await(() -> StandIn.texts(drawer.getMenuView()).contains("Bakery (3)"));

		// Calls the activity's handler directly instead of tapping the menu row.
		list.onCategorySelected(new Category(3L, "Bakery", null));
		assertEquals(MenuDrawer.STATE_OPEN, drawer.getDrawerState());
		assertTrue(StandIn.texts(drawer.getMenuView()).contains("Bakery (3)"));

		// This back press must close the drawer; isFinishing staying false below shows the screen
		// was not left.
		list.onBackPressed();
		StandIn.await(() -> drawer.getDrawerState() == MenuDrawer.STATE_CLOSED);
		assertEquals(MenuDrawer.STATE_CLOSED, drawer.getDrawerState());
		assertFalse(list.isFinishing());
	}
}
