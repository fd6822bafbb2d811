package eu.pelravex.vas.loadaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.about.AboutActivity;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.app.context.DefaultContextLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInServers;

/** LOAD_ACTION asks the server for the action by its id (ActionInfo) and runs it (here: show PLACES_LIST). */
@RunWith(RobolectricTestRunner.class)
public class LoadActionTest {
	private StandInServers servers;

	@Before
	public void start() throws Exception {
		servers = StandIn.start();
		StandIn.signIn();
	}

	@After
	public void stop() {
		servers.stop();
	}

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
}
