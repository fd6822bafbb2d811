/*
 * Checks the shop lists widget's configuration flow under Robolectric. StandIn starts the servers,
 * starts the app and signs in, in that order. A widget is then created in the shadow
 * AppWidgetManager, its configuration activity is built with that widget id, and the provider's
 * onUpdate draws it. The test reads the activity's result (OK, the same id, and "EACtx" set to
 * "SHOP") and the texts of the drawn widget view. Teardown stops the servers and empties the
 * ParcelablePersister cache.
 */
package eu.pelravex.vas.shoplist.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.cache.ParcelablePersister;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StandInServers;

/** Placing the shop lists widget: its configuration screen takes the one shop app the server offers, and the widget is drawn. */
@RunWith(RobolectricTestRunner.class)
public class ShopListsWidgetConfTest {
	private StandInServers servers;

	@Before
	public void start() throws Exception {
		servers = StandIn.start();
		StandIn.startApp();
		StandIn.signIn();
	}

	@After
	public void stop() {
		servers.stop();
		ParcelablePersister.getInstance().removeAllDataFromCache(); // the app's answers cache outlives this test's server
	}

	@Test
	public void theOnlyShopAppIsChosenAndTheWidgetKept() {
		AppWidgetManager widgets = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
		// The id returned here is the one the configuration activity must read from
		// EXTRA_APPWIDGET_ID and echo back in its result intent.
		int id = shadowOf(widgets).createWidget(ShopListsWidgetProvider.class, LayoutIds.shop_lists_widget);
		ShopListsWidgetConfActivity conf = Robolectric.buildActivity(ShopListsWidgetConfActivity.class,
				new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
		// Waiting for the activity to finish first means its choice has been made before the
		// provider draws the widget below.
		StandIn.await(conf::isFinishing);
		new ShopListsWidgetProvider().onUpdate(RuntimeEnvironment.getApplication(), widgets, new int[] {id});
		StandIn.await(() -> StandIn.texts(shadowOf(widgets).getViewFor(id)).contains("New"));

		assertEquals(Activity.RESULT_OK, shadowOf(conf).getResultCode());
		// -1 as the default makes a missing extra show up as -1 in the failure message instead of
		// throwing.
		assertEquals(id, shadowOf(conf).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
		assertEquals("SHOP", shadowOf(conf).getResultIntent().getStringExtra("EACtx"));
		List<String> shown = StandIn.texts(shadowOf(widgets).getViewFor(id));
		assertTrue(shown.toString(), shown.contains("New"));
	}
}
