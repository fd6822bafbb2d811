package eu.pelravex.vas.phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import eu.pelravex.operations.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** SHOW_PHONE, SHOW_SMS and SHOW_EMAIL open the dialer, messaging and mail apps with the given data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactActionsTest {

	private final Callback<Object, Object> ignored = new Callback<Object, Object>() {
		@Override
		public void accept(Object data) {
		}

		@Override
		public void onError(Object error) {
		}
	};

	private Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void callSmsAndEmailActionsStartTheirApps() {
		Application app = RuntimeEnvironment.getApplication();
		new CallPhoneAction.CallPhoneActionFactory(app).createOperation(ignored, 0).enqueue(new SimplePhoneNumber("600100200"));
		Intent dial = started();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:600100200", dial.getDataString());

		new SendSmsAction.SendSmsActionFactory(app).createOperation(ignored, 0).enqueue(new SimpleSmsParam("600100200", "hello"));
		Intent sms = started();
		assertEquals("smsto:600100200", sms.getDataString());
		assertEquals("hello", sms.getStringExtra("sms_body"));

		new ShowEmailAction.ShowEmailActionFactory(app).createOperation(ignored, 0).enqueue(new SimpleShowEmailParam("shop@example.org", "Order"));
		Intent mail = started();
		assertEquals("mailto", mail.getData().getScheme());
		assertEquals("shop@example.org", mail.getData().getSchemeSpecificPart());
		assertEquals("Order", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
