package eu.pelravex.vas.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.places.list.PlacesListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServers;

/** The stand-alone menu shows the server's tiles, and tapping one runs its action. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private StandInServers servers;

	@Before
	public void start() throws Exception {
		servers = StandIn.start();
	}

	@After
	public void stop() {
		servers.stop();
	}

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
	}
}
