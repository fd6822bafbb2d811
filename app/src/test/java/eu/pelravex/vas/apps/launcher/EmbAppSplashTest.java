/*
 * Follows the OPEN_EMB_APP action from the start window through the app's splash to its tile menu,
 * and from there to a places list. Each hop takes the intent the previous activity started and
 * builds the next activity from it with Robolectric. The test waits with StandIn.await, because
 * the loads and the splash delay finish asynchronously. The session must be signed in before the
 * start window is built.
 */
package eu.pelravex.vas.apps.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.menu.emb.EmbAppMenuActivity;
import eu.pelravex.vas.places.list.PlacesListActivity;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * OPEN_EMB_APP opens the app's splash, which loads its info, settings and phrases, then runs the
 * app's action: its tile menu, whose tiles run their actions.
 */
@RunWith(RobolectricTestRunner.class)
public class EmbAppSplashTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void splashLoadsThePackageThenRunsTheAppsAction() {
		// The intent from startApp is the one the start window is built with.
		Intent first = StandIn.startApp();
		StandIn.signIn();
		StandAloneMenuActivity menu = Robolectric.buildActivity(StandAloneMenuActivity.class, first).setup().get();
		// The app id "SHOP" is carried in the holder map under "EmbAppID".
		menu.getController().getActionDispatcher().enqueue(new ActionParamPair(ActionType.OPEN_EMB_APP,
				ActionType.createAppIdHolder(Collections.<String, Object> singletonMap("EmbAppID", "SHOP"))));
		// peek leaves the intent in place; the get call on the next line removes it.
		StandIn.await(() -> shadowOf(menu).peekNextStartedActivity() != null);
		Intent splashIntent = shadowOf(menu).getNextStartedActivity();
		assertEquals(EmbAppSplash.class.getName(), splashIntent.getComponent().getClassName());

		EmbAppSplash splash = Robolectric.buildActivity(EmbAppSplash.class, splashIntent).setup().get();
		// The splash stays at least 700 ms once its image shows.
		StandIn.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
		Intent app = shadowOf(splash).getNextStartedActivity();
		assertEquals(EmbAppMenuActivity.class.getName(), app.getComponent().getClassName());
		// These values exist only once the splash has loaded the app's settings and user settings,
		// so they are read only after it started the menu.
		assertEquals("1", splash.getAppContext().getSettings().getValue("CART_ENABLED"));
		assertEquals("0", splash.getAppContext().getUserSettings().getValue("NEWSLETTER"));
		assertNotNull(splash.getAppContext().getPhrases());

		// The app's tile menu: tapping the third tile shows PLACES_LIST.
		EmbAppMenuActivity tiles = Robolectric.buildActivity(EmbAppMenuActivity.class, app).setup().get();
		ViewGroup container = (ViewGroup) tiles.findViewById(AppResourceIds.IdRes.contentContainer);
		// Four tiles in the first child show that the menu's layout is fully built before a tile
		// is clicked.
		StandIn.await(() -> container.getChildCount() > 0 && ((ViewGroup) container.getChildAt(0)).getChildCount() == 4);
		((ViewGroup) container.getChildAt(0)).getChildAt(2).performClick();
		StandIn.await(() -> shadowOf(tiles).peekNextStartedActivity() != null);
		// The third tile (index 2) is expected to start PlacesListActivity.
		assertEquals(PlacesListActivity.class.getName(), shadowOf(tiles).getNextStartedActivity().getComponent().getClassName());
	}
}
