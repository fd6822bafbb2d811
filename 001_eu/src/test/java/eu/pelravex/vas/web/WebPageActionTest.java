package eu.pelravex.vas.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import eu.pelravex.vas.actions.ActivityResultActionTest;

/** SHOW_WEB_PAGE opens the action's address in the browser and reports success to the registry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebPageActionTest {

	@Test
	public void showWebPageOpensTheAddressAndReportsSuccess() {
		Application app = RuntimeEnvironment.getApplication();
		List<String> outcome = new ArrayList<String>();
		new WebPageAction.Factory(app).createOperation(ActivityResultActionTest.outcome(outcome), 7).enqueue(new SimpleWebPageParam("http://127.0.0.1:8080/offers"));

		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://127.0.0.1:8080/offers", opened.getDataString());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
		assertEquals("[done]", outcome.toString());
	}
}
