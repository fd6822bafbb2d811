/*
 * One test taps Our website in the start window. It waits until the application's shadow records a
 * started activity, then checks that the intent is a VIEW on the action's address.
 */
package eu.pelravex.vas.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start window's "Our website" (SHOW_WEB_PAGE) opens the action's address in the browser. */
@RunWith(RobolectricTestRunner.class)
public class WebPageActionTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void showWebPageOpensTheAddress() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		StandIn.tapFeature(menu, "Our website");
		StandIn.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://rebel-corner-shop.example/", opened.getDataString());
	}
}
