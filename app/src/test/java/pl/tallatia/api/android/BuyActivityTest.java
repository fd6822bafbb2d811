/*
 * One test builds the buy Intent with BuyInterface, opens BuyActivity on it and reads the URL its
 * WebView last loaded. It then presses back twice and expects a cancelled result.
 */
package pl.tallatia.api.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The pay page is a billing service that is not rebuilt: the buy screen opens on its URL, the page
 * never reports a payment, and leaving the screen ends the payment unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuyActivityTest {

	@Test
	public void leavingThePayPageEndsUnpaid() {
		// Each value reaches the URL: 1234 as amount, 7 as partner_id, merchant1 and item1 as
		// merchant and item_id, and Shop as the start of platform Shop.android; the leading true
		// is not checked there.
		Intent intent = new BuyInterface(true, 7, "Shop", "merchant1", "item1", 1234).getBuyIntent(RuntimeEnvironment.getApplication());
		BuyActivity activity = Robolectric.buildActivity(BuyActivity.class, intent).setup().get();

		// The cast needs the activity's content view to be the WebView itself.
		String url = shadowOf((WebView) shadowOf(activity).getContentView()).getLastLoadedUrl();
		assertTrue(url, url.contains("amount=1234&partner_id=7&merchant=merchant1&item_id=item1&platform=Shop.android"));

		// The first back press only warns; the second one within the interval gives up the payment.
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
	}
}
