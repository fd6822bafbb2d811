/*
 * Taps "Complete my profile" on the start window, checks the FILL_PROFILE dialog's message,
 * presses OK and takes the next started activity from the host. One test checks that activity is
 * RebelUserProfileActivity with RequiredFields listing FirstName. The other returns
 * RESULT_CANCELED from it to the host and expects the DATA_NOT_SET dialog with its texts.
 * openAccount sets host, which the second test uses afterwards.
 */
package eu.pelravex.vas.user.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import eu.pelravex.rebel.user.profile.RebelUserProfileActivity;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * FILL_PROFILE shows the server's message, and OK opens the account window with the required fields; an
 * account window left without them asks to fill them in.
 */
@RunWith(RobolectricTestRunner.class)
public class FillProfileActionTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	/**
	 * Set by openAccount, so each test must call it before touching host.
	 */
	private StandAloneMenuActivity host;

	@Test
	public void fillProfileAsksThenOpensTheAccountWithTheRequiredFields() {
		Intent account = openAccount();
		assertEquals(RebelUserProfileActivity.class.getName(), account.getComponent().getClassName());
		assertEquals(List.of("FirstName"), account.getStringArrayListExtra("RequiredFields"));
	}

	@Test
	public void accountLeftWithoutTheRequiredFieldsAsksToFillThem() {
		Intent account = openAccount();
		// Robolectric matches the result to the started intent, so the intent from openAccount is
		// passed back as is.
		shadowOf(host).receiveResult(account, Activity.RESULT_CANCELED, null);
		List<String> shown = StandIn.texts(StandIn.dialog(host, FillProfileAction.class.getName() + ".DATA_NOT_SET_DIALOG"));
		assertTrue(shown.toString(), shown.containsAll(List.of("Fill in the required fields", "Try again")));
	}

	/** FILL_PROFILE (the start window's "Complete my profile") shows the server's message; OK opens the account window. */
	private Intent openAccount() {
		host = StandIn.startWindow();
		StandIn.tapFeature(host, "Complete my profile");
		View dialog = StandIn.dialog(host, "FillProfileAction.DialogTag");
		assertTrue(StandIn.texts(dialog).contains("Please give your name"));
		StandIn.click(dialog, "OK");
		// peek leaves the intent in the queue so the get below can take it.
		StandIn.await(() -> shadowOf(host).peekNextStartedActivity() != null);
		return shadowOf(host).getNextStartedActivity();
	}


}
