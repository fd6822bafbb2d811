/*
 * Two tests read the window mapping held by VasContext's component provider. The first resolves
 * every window descriptor to its activity class and asks the package manager for that class. It
 * then checks the USER_ACCOUNT mapping and the lookup by name, where an unknown name gives null.
 * The second builds the store app's windows from the same base and checks two of its mappings.
 */
package eu.pelravex.vas.windows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import eu.pelravex.rebel.user.profile.RebelUserProfileActivity;
import eu.pelravex.vas.app.AppType;
import eu.pelravex.vas.cart.CartActivity;
import eu.pelravex.vas.product.list.activities.ProductsListWithCartActivity;
import eu.pelravex.vas.system.VasContext;

/**
 * Every window opens by its name: each name maps to an activity the manifest declares, the Rebel
 * build opens its own profile, and a store app opens the product list with a cart.
 */
@RunWith(RobolectricTestRunner.class)
public class VasWindowsTest {

	@Test
	public void everyWindowNameOpensADeclaredActivity() throws Exception {
		WindowsHolder holder = VasContext.getInstance().getComponentProvider().getWindows();
		VasWindows windows = holder.getVasWindows();
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		for (WindowDescriptor window : windows.getWindows()) {
			Class<?> target = windows.getWindow(window).getActivityClass();
			// getActivityInfo throws NameNotFoundException for a class the manifest lacks, so an
			// undeclared window fails the test with that exception, which is why the method
			// declares throws Exception.
			assertNotNull(window.getWindowName(), pm.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), target), 0));
		}
		assertEquals(RebelUserProfileActivity.class, windows.getWindow(VasWindows.Activities.USER_ACCOUNT).getActivityClass());
		assertEquals(CartActivity.class, VasWindows.findWindowByName("CART", holder.getWindows()).getActivityClass());
		assertNull(VasWindows.findWindowByName("NO_SUCH_WINDOW", holder.getWindows()));
	}

	@Test
	public void storeAppOpensListWithCart() {
		// createWindows gets the base mapping; PRODUCTS_LIST changes to the list with a cart while
		// USER_PROFILE still opens the profile activity.
		VasWindows store = AppType.STORE.createWindows(VasContext.getInstance().getComponentProvider().getWindows().getVasWindows());
		assertEquals(ProductsListWithCartActivity.class, store.getWindow(VasWindows.Activities.PRODUCTS_LIST).getActivityClass());
		assertEquals(RebelUserProfileActivity.class, store.getWindow(VasWindows.Activities.USER_PROFILE).getActivityClass());
	}
}
