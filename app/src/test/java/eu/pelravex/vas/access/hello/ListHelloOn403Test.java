/*
 * Opens a products list with no session and follows it through the sign-in path. The test waits
 * for the registration dialog, checks that the device is anonymous, signs in, and then waits until
 * the list rows show a known product. Everything runs inside the list activity's own controller
 * and fragment manager.
 */
package eu.pelravex.vas.access.hello;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.access.AuthorizationLevel;
import eu.pelravex.vas.product.list.activities.DefaultProductsListActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A products list opened without a session: its query gets 403, the app says HELLO, the 401 that
 * follows asks to sign in, and after the login the list is filled.
 */
@RunWith(RobolectricTestRunner.class)
public class ListHelloOn403Test {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void productsListWithoutSessionSaysHelloThenIsFilled() {
		DefaultProductsListActivity list = Robolectric.buildActivity(DefaultProductsListActivity.class).setup().get();
		// The dialog appears only after the 403, the HELLO and the 401 have all been handled.
		StandIn.await(() -> list.getSupportFragmentManager().findFragmentByTag("VasRegisterAction:ask_for_registration_dialog") != null);
		assertEquals(AuthorizationLevel.ANONYMOUS, list.getController().getAuthState().getLevel());

		// Signing in releases the list's held query, which is what fills the rows.
		StandIn.logIn(list);
		ListView rows = (ListView) list.findViewById(android.R.id.list);
		// Rows are created only once the answer is bound, so the wait is on the child count.
		StandIn.await(() -> rows.getChildCount() > 0);
		List<String> shown = StandIn.texts(rows);
		assertTrue(shown.toString(), shown.contains("Fruit"));
	}
}
