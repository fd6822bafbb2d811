/*
 * Walks the sign-in dialogs to the password-reset link and checks that it opens a browser view
 * intent. It then hands the window an OK result, as if returning from the browser, and waits for
 * the confirming toast.
 */
package eu.pelravex.rebel.access.authentication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * "Forgot your password?" on the sign-in form of the REBEL method opens the shop's reset page in the
 * browser; coming back from it with success tells the user to check the e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {
	/**
	 * Only the servers are started; the test starts the app itself.
	 */
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void resetOpensTheBrowserAtTheResetAddress() {
		StandAloneMenuActivity menu = RebelRegisterTest.askedForAnAccount();
		StandIn.click(StandIn.dialog(menu, "VasRegisterAction:ask_for_registration_dialog"), "I have an account");
		// tap waits until the text is shown and clicks the nearest clickable view around it.
		StandIn.tap(StandIn.dialog(menu, "VasRegisterAction:ask_REGISTER_DIALOG"), "Forgot your password?");

		Intent browser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.shop.example/e4u.php/1,ModSecurity/Password/?back=", browser.getDataString());
		shadowOf(menu).receiveResult(browser, Activity.RESULT_OK, null);
		// The toast follows the result asynchronously, so the test waits for it.
		StandIn.await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Check your e-mail to set a new password.", ShadowToast.getTextOfLatestToast());
	}
}
