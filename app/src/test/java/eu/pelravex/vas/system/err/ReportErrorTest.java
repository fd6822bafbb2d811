/*
 * Follows the crash report path. ExceptionHandler.startErrorActivity is given an exception, and
 * the intent it started is taken from the shadow application and used to build
 * ReportErrorActivity. A description is typed and Send is clicked. The test then checks the
 * sent-report toast and that the screen is finishing. The StandIn.Session rule prepares and tears
 * down the environment around the test.
 */
package eu.pelravex.vas.system.err;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.vas.R;
import eu.pelravex.vas.StandIn;

/**
 * The crash report: the handler opens the report screen with the error, and the user's description
 * goes to the server as ReportError; its answer closes the screen with a toast.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportErrorTest {

	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void sendsDescriptionAsReportError() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		new ExceptionHandler(app).startErrorActivity(new IllegalStateException("boom"));
		// Building the screen from the intent the handler started, not a new one, keeps whatever
		// error extras the handler put there.
		Intent intent = shadowOf(app).getNextStartedActivity();
		ReportErrorActivity screen = Robolectric.buildActivity(ReportErrorActivity.class, intent).setup().get();
		((LabeledInputText) screen.findViewById(R.id.error_description)).setText("It stopped when I paid");
		screen.findViewById(R.id.send).performClick();
		// The toast assertion below depends on waiting here for the screen to finish first.
		StandIn.await(screen::isFinishing);

		assertEquals(app.getString(R.string.report_error_report_sent), ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}
}
