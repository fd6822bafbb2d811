package eu.pelravex.vas.sendresponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.articles.ArticlesListActivity;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.places.list.PlacesListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An answer whose header asks for a response makes the app send it (SEND_RESPONSE); the server's
 * WARNING refreshes (closes) the window, its RELOAD sends the query again and keeps the window, and
 * its OK changes nothing: the answer was already delivered.
 */
@RunWith(RobolectricTestRunner.class)
public class SendResponseTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	private StandAloneMenuActivity loadAction(Intent menu, long id) {
		StandAloneMenuActivity host = Robolectric.buildActivity(StandAloneMenuActivity.class, menu).setup().get();
		host.getController().getActionDispatcher().enqueue(new ActionParamPair(ActionType.LOAD_ACTION, id));
		StandIn.await(() -> host.isFinishing() || shadowOf(host).peekNextStartedActivity() != null);
		return host;
	}

	@Test
	public void warningRefreshesTheWindowAndReloadSendsTheQueryAgain() {
		Intent menu = StandIn.startApp();
		StandIn.signIn();
		// Action 3's answer asks for LATE_DELIVERY, which the server answers with WARNING.
		assertTrue(loadAction(menu, 3).isFinishing());

		// Action 4's answer opens PLACES_LIST and asks for PRICES_CHANGED (RELOAD): unlike WARNING, the
		// window stays while the query goes out again.
		StandAloneMenuActivity host = loadAction(menu, 4);
		assertFalse(host.isFinishing());
		assertEquals(PlacesListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void okKeepsTheWindowOpenAfterTheAnswerIsShown() {
		Intent menu = StandIn.startApp();
		StandIn.signIn();
		// Action 6's answer opens ARTICLES_LIST and asks for NEWSLETTER_SEEN, which the server answers with OK.
		StandAloneMenuActivity host = loadAction(menu, 6);
		assertEquals(ArticlesListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
		// The next query goes out after that response, so its answer is handled by the time this one opens.
		loadAction(menu, 1);
		assertFalse(host.isFinishing());
	}
}
