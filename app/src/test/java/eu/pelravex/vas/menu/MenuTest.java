/*
 * Opens the start window and checks its title and that the Shops tile opens PlacesListActivity. It
 * then checks how the feature groups are laid out in the options menu, and that tapping Events
 * opens RepertoryActivity.
 */
package eu.pelravex.vas.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.actionbarsherlock.internal.view.menu.MenuBuilder;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.events.repertory.RepertoryActivity;
import eu.pelravex.vas.places.list.PlacesListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stand-alone menu shows the server's tiles and feature groups, and tapping one runs its action. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void menuTilesRunTheirActions() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		assertEquals("REBEL CORNER SHOP", menu.getTitle().toString());

		// The "Shops" tile shows the places list window.
		StandIn.tap(menu.getWindow().getDecorView(), "Shops");
		assertTrue(StandIn.next(menu) instanceof PlacesListActivity);

		// The features go to the options menu: a group with two features as a submenu, a group with one
		// as a plain item. Tapping a feature runs its action (here: show EVENTS_REPERTORY).
		MenuBuilder options = StandIn.features(menu);
		// Item 0 is the Shop group; it has two features, so it is a submenu whose second entry, at
		// index 1, is Shop lists.
		assertEquals("Shop", options.getItem(0).getTitle().toString());
		assertEquals("Shop lists", options.getItem(0).getSubMenu().getItem(1).getTitle().toString());
		// Me is the next top-level item.
		assertEquals("Me", options.getItem(1).getTitle().toString());
		StandIn.tapFeature(menu, "Events");
		assertTrue(StandIn.next(menu) instanceof RepertoryActivity);
	}
}
