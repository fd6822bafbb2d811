/*
 * Checks the sign-in path that a query without a session takes inside a ServerSettingsActivity
 * host. The helper runs a user-profile query whose answers land in a local list and waits for the
 * registration dialog. One test then signs in and sees the held query answered once. The other
 * test types a wrong password into the login form and sees that nothing moves on. Both tests rely
 * on the host's controller for the auth state and on its fragment manager for the dialogs, looked
 * up by tag.
 */
package eu.pelravex.vas.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static eu.pelravex.vas.StandIn.click;
import static eu.pelravex.vas.StandIn.find;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.base.components.OperationFactory;
import eu.pelravex.vas.communication.ServerSettingsActivity;
import eu.pelravex.vas.user.profile.model.UserProfileQuery;
import eu.pelravex.vas.user.profile.model.UserProfileResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A query sent without a session gets 403: the app says HELLO and sends it again. The 401 that follows
 * asks to sign in; the user signs in with the login-only form, and the held query is then sent again
 * and answered.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginOn401Test {

	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);
	/**
	 * Built afresh before each test, so no dialog or auth state carries over between tests.
	 */
	private ServerSettingsActivity host;

	@Before
	public void openHost() {
		host = Robolectric.buildActivity(ServerSettingsActivity.class).setup().get();
	}

	/**
	 * If the tag is missing, findFragmentByTag gives null and the chained getDialog call throws
	 * NullPointerException instead of failing an assertion.
	 */
	private View dialog(String tag) {
		return ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
	}

	/** Sends the user's profile query without a session and waits until the app asks to sign in. */
	private List<UserProfileResult> profileAskingToSignIn() {
		List<UserProfileResult> answers = new ArrayList<UserProfileResult>();
		// The query's result callback is answers::add, so the list stays empty until the held
		// query is finally answered.
		OperationFactory.createOperation(host.getController(), UserProfileResult.class).load(new UserProfileQuery(), answers::add).run();
		// Waiting for the dialog, rather than for an answer, stops the run at the point where the
		// 401 has asked to sign in.
		StandIn.await(() -> host.getSupportFragmentManager().findFragmentByTag("VasRegisterAction:ask_for_registration_dialog") != null);
		return answers;
	}

	@Test
	public void heldQueryIsAnsweredAfterLogin() throws Exception {
		List<UserProfileResult> answers = profileAskingToSignIn();
		// HELLO made the device anonymous; the 401 that followed asks it to sign in.
		assertNotNull(host.getSupportFragmentManager().findFragmentByTag("VasRegisterAction:ask_for_registration_dialog"));
		// ANONYMOUS, not unset, shows that HELLO was answered before the 401 arrived.
		assertEquals(AuthorizationLevel.ANONYMOUS, host.getController().getAuthState().getLevel());
		assertTrue(answers.isEmpty());

		StandIn.logIn(host);
		StandIn.await(() -> !answers.isEmpty());

		// Exactly one answer: the held query is sent again once after login, not once per retry.
		assertEquals(1, answers.size());
		assertEquals(AuthorizationLevel.AUTHENTICATED, host.getController().getAuthState().getLevel());
	}

	@Test
	public void wrongPasswordKeepsTheFormOpenAndTheQueryHeld() throws Exception {
		List<UserProfileResult> answers = profileAskingToSignIn();
		click(dialog("VasRegisterAction:ask_for_registration_dialog"), "I have an account");
		StandIn.await(() -> host.getSupportFragmentManager().findFragmentByTag("VasRegisterAction:ask_REGISTER_DIALOG") != null);
		View form = dialog("VasRegisterAction:ask_REGISTER_DIALOG");
		// Fields come back in view order, so index 0 is taken as the login and index 1 as the
		// password.
		List<EditText> fields = find(form, EditText.class, new ArrayList<EditText>());
		fields.get(0).setText("demo");
		fields.get(1).setText("wrong");
		click(form, "Confirm");
		// There is nothing to await when the expected outcome is that nothing changes. Instead, a
		// fixed pause lets the reply arrive and the idle call runs the main-thread work that reply
		// queued.
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();

		// The form is still showing, so a failed login leaves the user able to try again.
		assertTrue(((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("VasRegisterAction:ask_REGISTER_DIALOG")).getDialog().isShowing());
		assertNotEquals(AuthorizationLevel.AUTHENTICATED, host.getController().getAuthState().getLevel());
		assertTrue(answers.isEmpty());
	}
}
