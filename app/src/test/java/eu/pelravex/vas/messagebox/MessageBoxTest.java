/*
 * Taps Opening hours on the start window and waits for the dialog that the loaded action brings.
 * It checks the dialog's title, text and Close button, then presses Our shops and expects
 * PlacesListActivity to start.
 */
package eu.pelravex.vas.messagebox;

import static org.junit.Assert.assertTrue;

import android.view.View;

import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.menu.StandAloneMenuActivity;
import eu.pelravex.vas.places.list.PlacesListActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start window's "Opening hours" loads a server action that comes with a MESSAGE_BOX header
 * action: the box shows the server's text and buttons, and the pressed button's action runs.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBoxTest {
	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);

	@Test
	public void pressedButtonRunsItsAction() {
		StandAloneMenuActivity menu = StandIn.startWindow();
		StandIn.tapFeature(menu, "Opening hours");
		// The box appears only after the server answers, so the test waits for any dialog before
		// reading the latest one.
		StandIn.await(() -> ShadowDialog.getLatestDialog() != null);
		View box = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		List<String> shown = StandIn.texts(box);
		// Passing the shown texts as the message lists them if one is missing.
		assertTrue(shown.toString(), shown.containsAll(List.of("Opening hours", "From July our shops open an hour earlier.", "Close")));

		StandIn.click(box, "Our shops");
		assertTrue(StandIn.next(menu) instanceof PlacesListActivity);
	}
}
