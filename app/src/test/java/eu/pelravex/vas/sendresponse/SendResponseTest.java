/*
 * Taps three start-window features in turn and observes what each does. tapFeature returns the
 * class of the window that opened, or null when the start window finished instead. The three taps
 * share one start window, so whether it is still open after each one is part of the check.
 */
package eu.pelravex.vas.sendresponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.articles.ArticlesListActivity;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.places.list.PlacesListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An answer whose header asks for a response makes the app send it (SEND_RESPONSE); the server's
 * OK changes nothing (the answer was already delivered), its RELOAD sends the query again and keeps
 * the window, and its WARNING refreshes (closes) the window. The start window's features load the
 * actions whose answers ask for them.
 */
@RunWith(RobolectricTestRunner.class)
public class SendResponseTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	private static String tapFeature(StandAloneMenuActivity menu, String title) {
		StandIn.tapFeature(menu, title);
		// Waits until either outcome appears, since a feature may open a window or close the start
		// window, and the answer comes after the tap returns.
		StandIn.await(() -> menu.isFinishing() || shadowOf(menu).peekNextStartedActivity() != null);
		return menu.isFinishing() ? null : shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void okKeepsTheWindowReloadKeepsItAndWarningRefreshesIt() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		// Action 6's answer opens ARTICLES_LIST and asks for NEWSLETTER_SEEN: OK.
		assertEquals(ArticlesListActivity.class.getName(), tapFeature(menu, "What's new"));
		// Action 4's answer opens PLACES_LIST and asks for PRICES_CHANGED: RELOAD. Its query goes out
		// after the OK response, so that one was handled by now.
		assertEquals(PlacesListActivity.class.getName(), tapFeature(menu, "Price check"));
		// RELOAD sent the query again without closing the start window.
		assertFalse(menu.isFinishing());
		// Action 3's answer asks for LATE_DELIVERY: WARNING.
		assertNull(tapFeature(menu, "Delivery news"));
		assertTrue(menu.isFinishing());
	}
}
