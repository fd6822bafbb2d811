package eu.pelravex.vas.product.scan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.AppIdHolder;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.list.activities.DefaultProductsListActivity;
import eu.pelravex.vas.utils.CodeScanActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServers;

/** PRODUCT_CODE_SCAN: the scanner's code is looked up (one hit opens its details, none shows the app's message); a scanned SHOW_PRODUCT_DETAILS link opens its product. */
@RunWith(RobolectricTestRunner.class)
public class ScanProductCodeTest {
	private StandInServers servers;
	private DefaultProductsListActivity host;

	@Before
	public void start() throws Exception {
		servers = StandIn.start();
		StandIn.startApp();
		StandIn.signIn();
		host = Robolectric.buildActivity(DefaultProductsListActivity.class).setup().get();
	}

	@After
	public void stop() {
		servers.stop();
	}

	/** Runs the scan action and hands the scanner screen's result for this text back to the host. */
	private void scan(String text) {
		host.getController().getActionDispatcher().enqueue(new ActionParamPair(ActionType.PRODUCT_CODE_SCAN, new AppIdHolder((String) null)));
		StandIn.await(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
		shadowOf(host).getNextStartedActivity();
		ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
		assertEquals(CodeScanActivity.class.getName(), started.intent.getComponent().getClassName());
		CodeScanActivity scanner = Robolectric.buildActivity(CodeScanActivity.class, started.intent).setup().get();
		scanner.a(new Result(text, null, null, BarcodeFormat.EAN_13), null);
		shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
	}

	@Test
	public void oneHitOpensItsDetailsNoneShowsNotFound() {
		scan("5901234123457");
		StandIn.await(() -> shadowOf(host).peekNextStartedActivity() != null);
		Intent details = shadowOf(host).getNextStartedActivity();
		assertEquals(502L, ((ProductWithTypeRepresentation) details.getParcelableExtra("BaseProductDetailsFragment.PRODUCT_REPRESENTATION")).getSectionId());

		// A scanned action link carries its ids as text, like the server's actions.
		scan("vas://SHOW_PRODUCT_DETAILS?ProductID=102&TypeID=1");
		StandIn.await(() -> shadowOf(host).peekNextStartedActivity() != null);
		details = shadowOf(host).getNextStartedActivity();
		assertEquals(102L, ((ProductWithTypeRepresentation) details.getParcelableExtra("BaseProductDetailsFragment.PRODUCT_REPRESENTATION")).getSectionId());

		scan("0000000000000");
		StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Product not found", ShadowToast.getTextOfLatestToast());
	}
}
