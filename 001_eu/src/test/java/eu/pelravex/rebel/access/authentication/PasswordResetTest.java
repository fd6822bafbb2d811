package eu.pelravex.rebel.access.authentication;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.android.activityresult.ResultRegistry;
import eu.pelravex.vas.actions.ActivityResultActionTest;
import eu.pelravex.vas.operations.SessionCheckTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "Forgot password" of the REBEL method opens the shop's reset page in the browser; coming back ends the action. */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

	private final List<Intent> started = new ArrayList<Intent>();
	private final List<String> outcome = new ArrayList<String>();
	private ResultCallback back;

	@Test
	public void resetOpensTheBrowserAtTheResetAddress() {
		ResultRegistry browser = new ResultRegistry() {
			@Override
			public void startForResult(String key, Intent intent, ResultCallback callback) {
				started.add(intent);
				back = callback;
			}

			@Override
			public void registerCallback(String key, ResultCallback callback) {
			}
		};
		new RebelPasswordResetAction(ActivityResultActionTest.outcome(outcome), SessionCheckTest.authState(), browser).run();

		assertEquals(Intent.ACTION_VIEW, started.get(0).getAction());
		assertEquals("http://www.shop.example/e4u.php/1,ModSecurity/Password/?back=", started.get(0).getDataString());
		back.onResult(Activity.RESULT_CANCELED, null);
		assertEquals("failed", outcome.get(0));
	}
}
