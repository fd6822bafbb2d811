package eu.pelravex.vas.product.details;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.app.context.ContextLauncherIntents;
import eu.pelravex.vas.apps.launcher.EmbAppSplash;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.list.ProductsListWindowTest;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.windows.caller.WindowCaller;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Product status shows on details only in an app whose settings (EmbAppSettings show_statuses) ask for it. */
@RunWith(RobolectricTestRunner.class)
public class ProductStatusTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(true, true);

	private static View details(String appId) {
		Intent intent = new Intent();
		new ProductDetailsExtra(new ProductWithTypeRepresentation(102, 1)).handleIntent(intent);
		WindowCaller.setAppContextId(appId, intent);
		View root = Robolectric.buildActivity(SimpleProductDetailsActivity.class, intent).setup().get().getWindow().getDecorView();
		StandIn.await(() -> ProductsListWindowTest.texts(root, new ArrayList<String>()).contains("Green apple"));
		return root;
	}

	@Test
	public void statusShowsOnlyWhereTheAppsSettingsAskForIt() {
		assertFalse(ProductsListWindowTest.texts(details(null), new ArrayList<String>()).contains("In stock"));

		EmbAppSplash splash = Robolectric.buildActivity(EmbAppSplash.class, ContextLauncherIntents.create(RuntimeEnvironment.getApplication(), "SHOP")).setup().get();
		StandIn.await(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return splash.isFinishing();
		});
		assertTrue(VasContext.getInstance().getAppContext().get("SHOP").getSettings().isShowStatuses());
		assertTrue(ProductsListWindowTest.texts(details("SHOP"), new ArrayList<String>()).contains("In stock"));
	}
}
