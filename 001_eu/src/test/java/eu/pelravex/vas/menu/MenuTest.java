package eu.pelravex.vas.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.events.repertory.RepertoryActivity;
import eu.pelravex.vas.places.list.PlacesListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The stand-alone menu shows the server's tiles and feature groups, and tapping one runs its action. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void menuTilesRunTheirActions() {
		Intent intent = StandIn.startApp();
		StandIn.signIn();
		assertEquals(StandAloneMenuActivity.class.getName(), intent.getComponent().getClassName());
		StandAloneMenuActivity menu = Robolectric.buildActivity(StandAloneMenuActivity.class, intent).setup().get();
		ViewGroup container = (ViewGroup) menu.findViewById(AppResourceIds.IdRes.contentContainer);
		StandIn.await(() -> container.getChildCount() > 0 && ((ViewGroup) container.getChildAt(0)).getChildCount() == 4);
		assertEquals("REBEL CORNER SHOP", menu.getTitle().toString());

		// The third tile shows the places list window.
		((ViewGroup) container.getChildAt(0)).getChildAt(2).performClick();
		StandIn.await(() -> shadowOf(menu).peekNextStartedActivity() != null);
		assertEquals(PlacesListActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

		// The features go to the options menu: a group with two features as a submenu, a group with one
		// as a plain item. Tapping a feature runs its action (here: show EVENTS_REPERTORY).
		MenuBuilder options = new MenuBuilder(menu);
		((BaseMenuFragment) menu.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BaseMenuFragment).findFirst().get())
				.onCreateOptionsMenu(options, null);
		assertEquals("Shop", options.getItem(0).getTitle().toString());
		assertEquals("Shop lists", options.getItem(0).getSubMenu().getItem(1).getTitle().toString());
		assertEquals("Me", options.getItem(1).getTitle().toString());
		options.performItemAction(options.getItem(0).getSubMenu().getItem(0), 0);
		StandIn.await(() -> shadowOf(menu).peekNextStartedActivity() != null);
		assertEquals(RepertoryActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}
