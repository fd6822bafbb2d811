/*
 * Tests launch SplashScreen and read, through Robolectric's shadows, which activity it starts and
 * whether it finishes. windowOpenedBy covers the plain launch and a WindowName extra. external
 * first resolves the app's action through the package manager, so the manifest's intent filter is
 * checked too, and then launches the splash on the resolved component. For a code scan the test
 * plays the scanner's part: it builds CodeScanActivity from the started intent, feeds it a Result
 * and hands its result back to the splash, stopping and restarting the splash around it as a
 * covering activity would.
 */
package eu.pelravex.vas.vasstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.utils.CodeScanActivity;

/**
 * The start: the launcher loads the default style and its images into the default app context,
 * then opens the start window as the root, or the window an intent names, and only then finishes;
 * the app's external action runs its action, and a code scan's result comes back to it.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	/**
	 * getNextStartedActivity removes the intent it returns, so each launch's window is read only
	 * once.
	 */
	private static Intent windowOpenedBy(Intent launch) {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
		StandIn.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	@Test
	public void opensStartWindowWithDefaultStyle() {
		Intent next = windowOpenedBy(new Intent());

		// get(null) reads the default app context, which the launcher must have filled with a
		// style.
		assertNotNull(VasContext.getInstance().getAppContext().get(null).getStyle());
		assertEquals(StandAloneMenuActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("WindowCaller.AS_ROOT", false));
	}

	@Test
	public void opensWindowNamedByIntentElseStartWindow() {
		Intent next = windowOpenedBy(new Intent().putExtra("WindowName", "CART"));
		assertEquals("eu.pelravex.vas.cart.CartActivity", next.getComponent().getClassName());
		// An unknown window name does not fail the launch; the splash falls back to the start
		// window.
		next = windowOpenedBy(new Intent().putExtra("WindowName", "NO_SUCH_WINDOW"));
		assertEquals(StandAloneMenuActivity.class.getName(), next.getComponent().getClassName());
	}

	/** Sends the app's external action as another app does: the package manager resolves it to the splash. */
	private static ActivityController<SplashScreen> external(Intent action) {
		ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(action, PackageManager.MATCH_DEFAULT_ONLY);
		// resolveActivity returns null when nothing matches, so an action the manifest does not
		// route fails here with a NullPointerException.
		assertEquals(SplashScreen.class.getName(), target.activityInfo.name);
		// setClassName makes the intent explicit, naming the resolved component.
		return Robolectric.buildActivity(SplashScreen.class, action.setClassName(target.activityInfo.packageName, target.activityInfo.name)).setup();
	}

	/**
	 * The section id comes from the ProductWithTypeRepresentation parcelled into the details
	 * intent, which this call removes from the started list.
	 */
	private static long productOpenedBy(Activity from) {
		StandIn.await(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent details = shadowOf(from).getNextStartedActivity();
		return ((ProductWithTypeRepresentation) details.getParcelableExtra("BaseProductDetailsFragment.PRODUCT_REPRESENTATION")).getSectionId();
	}

	@Test
	public void externalActionOpensItsProductAndACodeScansResultComesBack() {
		StandIn.signIn();
		SplashScreen splash = external(new Intent("eu.pelravex.rebel.ACTION").putExtra("ActionType", "SHOW_PRODUCT_DETAILS")
				.putExtra("ProductID", "102").putExtra("TypeID", "1")).get();
		// The ProductID extra is the string "102" and comes back as the long section id 102.
		assertEquals(102L, productOpenedBy(splash));
		assertTrue(splash.isFinishing());

		ActivityController<SplashScreen> scanning = external(new Intent("eu.pelravex.rebel.ACTION").putExtra("ActionType", "PRODUCT_CODE_SCAN"));
		StandIn.await(() -> shadowOf(scanning.get()).peekNextStartedActivityForResult() != null);
		// Robolectric records a for-result start in the plain started list too; taking the
		// scanner's entry off there lets productOpenedBy find the details window.
		shadowOf(scanning.get()).getNextStartedActivity();
		ShadowActivity.IntentForResult started = shadowOf(scanning.get()).getNextStartedActivityForResult();
		assertEquals(CodeScanActivity.class.getName(), started.intent.getComponent().getClassName());
		// The splash waits for the scanner's result, as a window that has finished gets none.
		assertFalse(scanning.get().isFinishing());
		scanning.pause().stop();
		CodeScanActivity scanner = Robolectric.buildActivity(CodeScanActivity.class, started.intent).setup().get();
		scanner.a(new Result("5901234123457", null, null, BarcodeFormat.EAN_13), null);
		// Restarting and delivering the result before resume keeps Android's order, where
		// onActivityResult comes before onResume.
		scanning.restart();
		shadowOf(scanning.get()).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
		scanning.resume();
		// The scanned code has to lead to the product with section id 502.
		assertEquals(502L, productOpenedBy(scanning.get()));
		scanning.pause().stop();
		assertTrue(scanning.get().isFinishing());

		ActivityController<SplashScreen> cancelled = external(new Intent("eu.pelravex.rebel.ACTION").putExtra("ActionType", "PRODUCT_CODE_SCAN"));
		StandIn.await(() -> shadowOf(cancelled.get()).peekNextStartedActivityForResult() != null);
		// The cancelled result carries a null intent, and the splash must still finish.
		shadowOf(cancelled.get()).receiveResult(shadowOf(cancelled.get()).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
		assertTrue(cancelled.get().isFinishing());

		SplashScreen unknown = external(new Intent("eu.pelravex.rebel.ACTION").putExtra("ActionType", "PRODUCT_CODE_SCAN")).get();
		StandIn.await(() -> shadowOf(unknown).peekNextStartedActivityForResult() != null);
		started = shadowOf(unknown).getNextStartedActivityForResult();
		scanner = Robolectric.buildActivity(CodeScanActivity.class, started.intent).setup().get();
		scanner.a(new Result("0000000000000", null, null, BarcodeFormat.EAN_13), null);
		shadowOf(unknown).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
		// Nothing opens to cover the splash, so it closes on the not-found message.
		StandIn.await(() -> "Product not found".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(unknown.isFinishing());
	}
}
