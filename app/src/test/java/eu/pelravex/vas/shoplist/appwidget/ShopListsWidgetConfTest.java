/*
 * Covers the shop lists home-screen widget. One test places a widget and runs its configuration
 * screen, which finishes on its own with the single shop app. The test then runs the provider's
 * update, which draws the widget. The other test caches a user's lists for the widget, ends the
 * session, and opens the widget's New action, after which the cache is empty. Each test starts the
 * servers, the app and a sign-in in that order; afterwards the servers are stopped and the cache
 * is cleared.
 */
package eu.pelravex.vas.shoplist.appwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import eu.pelravex.vas.AppResourceIds.LayoutIds;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.appwidget.WidgetLauncherIntent;
import eu.pelravex.vas.cache.ParcelablePersister;
import eu.pelravex.vas.communication.OperationsService;
import eu.pelravex.vas.communication.ServerSettingsStore;
import eu.pelravex.vas.shoplist.model.CreateShopListQuery;
import eu.pelravex.vas.shoplist.model.CreateShopListRequest;
import eu.pelravex.vas.shoplist.model.ShopListApi;
import eu.pelravex.vas.shoplist.model.ShopListsQuery;
import eu.pelravex.vas.system.VasContext;

import java.util.Arrays;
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
		// Signing in comes last, once the app is running against the new servers, so both tests
		// start with a user session.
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
		// Robolectric creates the widget with its id from the provider and layout, as the home
		// screen would when the user places it.
		int id = shadowOf(widgets).createWidget(ShopListsWidgetProvider.class, LayoutIds.shop_lists_widget);
		ShopListsWidgetConfActivity conf = Robolectric.buildActivity(ShopListsWidgetConfActivity.class,
				new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get();
		// The screen finishes without any tap, which shows that it chose the one shop app by
		// itself.
		StandIn.await(conf::isFinishing);
		// The provider's onUpdate is called by hand to draw the widget, because no system
		// broadcast arrives in the test.
		new ShopListsWidgetProvider().onUpdate(RuntimeEnvironment.getApplication(), widgets, new int[] {id});
		StandIn.await(() -> StandIn.texts(shadowOf(widgets).getViewFor(id)).contains("New"));

		assertEquals(Activity.RESULT_OK, shadowOf(conf).getResultCode());
		// The -1 default would show up here if the result carried no widget id.
		assertEquals(id, shadowOf(conf).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
		// The result names the chosen shop app's context, "SHOP", under the "EACtx" extra.
		assertEquals("SHOP", shadowOf(conf).getResultIntent().getStringExtra("EACtx"));
		List<String> shown = StandIn.texts(shadowOf(widgets).getViewFor(id));
		assertTrue(shown.toString(), shown.contains("New"));
	}

	@Test
	public void widgetOpenedWithoutASessionDropsTheCachedLists() {
		ShopListApi api = OperationsService.createAdapterBuilder(new ServerSettingsStore()).build().create(ShopListApi.class);
		new CreateShopListQuery(new CreateShopListRequest(Arrays.asList(101L), "Weekend")).execute(api);
		// The widget's cache for "SHOP" is filled with the server's lists, so the later null shows
		// that the launcher removed them.
		new ShopListsWidget().saveToCache(RuntimeEnvironment.getApplication(), "SHOP", new ShopListsQuery().execute(api).getResult());
		VasContext.getInstance().getAccessManager().reset(); // the session is over: a guest taps the widget's New
		// The tap is built the way the widget's New action builds it, for the create-new-list
		// screen in the "SHOP" context.
		Intent tap = new ShopListProductsWidgetLauncher(null).createLauncherIntent(RuntimeEnvironment.getApplication(),
				WidgetLauncherIntent.CREATE_NEW_LIST.getActivity(), "SHOP");
		Activity launcher = Robolectric.buildActivity(ShopListsWidgetActivityLauncher.class, tap).setup().get();
		StandIn.await(launcher::isFinishing);

		assertNull(new ShopListsWidget().loadFromCache("SHOP")); // the widget no longer shows the user's lists
	}
}
