/*
 * Drives the start window through StandIn, tapping features whose server action is loaded by its
 * id. Each test then checks either the next started screen or the failure dialog.
 */
package eu.pelravex.vas.loadaction;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.view.View;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.places.list.PlacesListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * LOAD_ACTION, from the start window's features, asks the server for the action by its id
 * (ActionInfo) and runs it (here: show PLACES_LIST); an action of a type the app doesn't know ends
 * in the load-failure dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadActionTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void loadedActionRuns() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		// The feature's ActionID arrives as text in its dic.
		StandIn.tapFeature(menu, "Find a shop");
		assertTrue(StandIn.next(menu) instanceof PlacesListActivity);
	}

	@Test
	public void unknownActionTypeShowsTheLoadFailureAndRunsNothing() {
		StandAloneMenuActivity host = StandIn.startWindow();
		// The feature loads action 2, of a type this app does not know (SHOW_MAP): its answer can't be read.
		StandIn.tapFeature(host, "Shop map");
		// The dialog arrives asynchronously, so the test waits for its fragment tag before reading
		// it; an immediate lookup could return null.
		StandIn.await(() -> host.getSupportFragmentManager().findFragmentByTag("DialogShowingAction0") != null);
		View dialog = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("DialogShowingAction0")).getDialog().getWindow().getDecorView();
		assertTrue(StandIn.texts(dialog).contains("The data could not be loaded."));
		// getNextStartedActivity returns null when no start is queued, which shows the unreadable
		// action ran nothing.
		assertNull(shadowOf(host).getNextStartedActivity());
	}
}
