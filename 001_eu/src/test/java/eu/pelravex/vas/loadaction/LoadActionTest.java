package eu.pelravex.vas.loadaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.about.AboutActivity;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.app.context.DefaultContextLauncher;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.product.list.ProductsListWindowTest;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * LOAD_ACTION asks the server for the action by its id (ActionInfo) and runs it (here: show PLACES_LIST);
 * an action of a type the app doesn't know ends in the load-failure dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadActionTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, true);

	@Test
	public void loadedActionRuns() {
		AboutActivity host = Robolectric.buildActivity(AboutActivity.class).setup().get();
		host.getController().getActionDispatcher().enqueue(new ActionParamPair(ActionType.LOAD_ACTION, 1L));
		StandIn.await(() -> shadowOf(host).peekNextStartedActivity() != null);
		// The host has no app context of its own, so the default context is opened first and the
		// loaded action (show PLACES_LIST) rides along as its result action.
		Intent next = shadowOf(host).getNextStartedActivity();
		assertEquals(DefaultContextLauncher.class.getName(), next.getComponent().getClassName());
		assertTrue(next.hasExtra("EmbAppSplash.RESULT_ACTION"));
	}

	@Test
	public void unknownActionTypeShowsTheLoadFailureAndRunsNothing() {
		StandAloneMenuActivity host = Robolectric.buildActivity(StandAloneMenuActivity.class, StandIn.startApp()).setup().get();
		// Action 2 has a type this app does not know (SHOW_MAP): its answer can't be read.
		host.getController().getActionDispatcher().enqueue(new ActionParamPair(ActionType.LOAD_ACTION, 2L));
		StandIn.await(() -> host.getSupportFragmentManager().findFragmentByTag("DialogShowingAction0") != null);
		View dialog = ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("DialogShowingAction0")).getDialog().getWindow().getDecorView();
		assertTrue(ProductsListWindowTest.texts(dialog, new ArrayList<String>()).contains("The data could not be loaded."));
		assertNull(shadowOf(host).getNextStartedActivity());
	}
}
