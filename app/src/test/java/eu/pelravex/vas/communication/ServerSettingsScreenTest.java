/*
 * Opens the server settings activity directly and picks a server by calling the spinner's
 * selection listener. It then presses select and checks what a new ServerSettingsStore holds. open
 * sets the activity and screen fields that choose reads, so open must come first in each test.
 * Server entries come from ServerSettingsStore.loadSettings and are keyed by group name.
 */
package eu.pelravex.vas.communication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import eu.pelravex.vas.AppResourceIds.IdRes;
import eu.pelravex.vas.StandIn;
import eu.pelravex.vas.communication.xml.ServerSettings.Server;
import eu.pelravex.vas.ui.labeled.LabeledHintSpinner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Choosing a server of res/raw/server_settings.xml stores its comm and sc addresses, then asks for a restart. */
@RunWith(RobolectricTestRunner.class)
public class ServerSettingsScreenTest {

	@Rule
	public final StandIn.Session session = new StandIn.Session(false, false);
	private ServerSettingsActivity activity;
	private View screen;

	private void open() {
		activity = Robolectric.buildActivity(ServerSettingsActivity.class).setup().get();
		// Idling the main looper runs posted work, so the tagged fragment's view exists before it
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		screen = activity.getSupportFragmentManager().findFragmentByTag("fragment_tag").getView();
	}

	@SuppressWarnings("unchecked")
	private void choose(String name) {
		LabeledHintSpinner<Server> spinner = (LabeledHintSpinner<Server>) screen.findViewById(IdRes.server_settings_spinner);
		Server server = new ServerSettingsStore().loadSettings().getServers().get(name);
		// The listener is invoked directly with the server and position 1, instead of selecting
		// through the spinner's own UI.
		spinner.getOnItemSelectedListener().onItemSelected(server, 1);
	}

	@Test
	public void chosenServerIsStoredAndRestartIsAsked() {
		open();
		choose("TEST");
		screen.findViewById(IdRes.server_settings_select).performClick();
		// Main-thread work posted by the click runs here, before the checks.
		shadowOf(Looper.getMainLooper()).idle();

		// A fresh store instance is read, so the values must be kept where a new instance finds
		// them.
		ServerSettingsStore store = new ServerSettingsStore();
		assertEquals("TEST", store.getGroupName());
		assertEquals("http://localhost:8180/", store.getCommServerAddress());
		assertEquals("http://localhost:8181/", store.getScServerAddress());
		assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("ServerSelectInfo"));
	}

	@Test
	public void emptyAddressShowsTheScreensMessageAndStoresNothing() {
		open();
		choose("TEST");
		((EditText) screen.findViewById(IdRes.comm_server_settings_address)).setText("");
		screen.findViewById(IdRes.server_settings_select).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// Only the start of the toast text is compared, so anything after that prefix does not
		// matter.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Pusta pole adresu serwera."));
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("ServerSelectInfo"));
		// The group name is still EXP rather than TEST, which shows that nothing was stored.
		assertEquals("EXP", new ServerSettingsStore().getGroupName());
	}
}
