/*
 * Opens the store with a camera feature set, taps Drinks, then scans three codes through the
 * search's barcode button. scan hands a built scanner's result back to the list window held in
 * host. scannedProduct then reads the section id from the details window that the list starts. A
 * code with no hit leaves only a toast.
 */
package eu.pelravex.vas.product.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import eu.pelravex.vas.R;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.list.NarrowProductsListTest;
import eu.pelravex.vas.product.list.ProductsListWindowTest;
import eu.pelravex.vas.utils.CodeScanActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The barcode button in the store's products list search (its settings send SEARCH_ENABLED) opens
 * the scanner; the scanned code is looked up (one hit opens its details, none shows the app's
 * message), and a scanned SHOW_PRODUCT_DETAILS link opens its product.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanProductCodeTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);
	/**
	 * The list window every scan works on; the test sets it before the first scan.
	 */
	private Activity host;

	/** Taps the search's barcode button and hands the scanner screen's result for this text back to the list. */
	private void scan(String text) {
		NarrowProductsListTest.menuItem(host, "Search").getActionView().findViewById(R.id.barcode_image_view).performClick();
		StandIn.await(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
		// startActivityForResult is recorded in both Robolectric queues; the plain entry is
		// dropped here so scannedProduct's later peek sees only the details window.
		shadowOf(host).getNextStartedActivity();
		ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
		assertEquals(CodeScanActivity.class.getName(), started.intent.getComponent().getClassName());
		// The scanner is built from the intent the list started, so it runs with the same extras
		// and its result intent is the one the list expects.
		CodeScanActivity scanner = Robolectric.buildActivity(CodeScanActivity.class, started.intent).setup().get();
		scanner.a(new Result(text, null, null, BarcodeFormat.EAN_13), null);
		shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
	}

	private long scannedProduct(String text) {
		scan(text);
		StandIn.await(() -> shadowOf(host).peekNextStartedActivity() != null);
		Intent details = shadowOf(host).getNextStartedActivity();
		// The details window gets the product as a parcelable extra under this key; its section id
		// tells which product opened.
		return ((ProductWithTypeRepresentation) details.getParcelableExtra("BaseProductDetailsFragment.PRODUCT_REPRESENTATION")).getSectionId();
	}

	@Test
	public void oneHitOpensItsDetailsNoneShowsNotFound() {
		// Set before the store opens, so the search is created with the camera reported as
		// present.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		host = ProductsListWindowTest.store();
		StandIn.tap(host.getWindow().getDecorView(), "Drinks");
		StandIn.await(() -> StandIn.texts(host.getWindow().getDecorView()).contains("Apple juice"));
		assertEquals(502L, scannedProduct("5901234123457"));
		// A scanned action link carries its ids as text, like the server's actions.
		assertEquals(102L, scannedProduct("vas://SHOW_PRODUCT_DETAILS?ProductID=102&TypeID=1"));

		// No window is started for this code, so only the toast is awaited; scannedProduct would
		// wait for a details window instead.
		scan("0000000000000");
		StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Product not found", ShadowToast.getTextOfLatestToast());
	}
}
