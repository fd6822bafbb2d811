/*
 * Robolectric tests of DialogManager, driven through a FragmentActivity that forwards every dialog
 * event to its manager. The manager is given Runnable::run, so work it hands to that runner runs
 * at once on the calling thread. executePendingTransactions flushes fragment transactions, so the
 * added or removed state can be checked afterwards. One test follows a button click from a shown
 * dialog to its listener. The other dispatches an event before any listener exists and checks that
 * it is held until a listener is attached, then delivered once.
 */
package eu.pelravex.android.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Dialog events reach the listener registered under the dialog's tag, also when it comes late. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogManagerTest {

	public static class Host extends FragmentActivity implements DialogListener {
		/**
		 * Assigned by host() only after setup, so it is still null while the activity is being
		 * created.
		 */
		DialogManager dialogs;

		@Override
		public void onDialogEvent(DialogEvent event, DialogFragment dialogFragment) {
			dialogs.onDialogEvent(event, dialogFragment);
		}
	}

	private final List<Integer> clicks = new ArrayList<Integer>();
	/**
	 * Records the button id of each event; the cast assumes only ButtonClickEvent arrives here.
	 */
	private final DialogListener listener = (event, fragment) -> clicks.add(((ButtonClickEvent) event).getButtonId());

	private Host host() {
		Host host = Robolectric.buildActivity(Host.class).setup().get();
		host.dialogs = new DialogManager(host.getSupportFragmentManager(), Runnable::run);
		return host;
	}

	@Test
	public void buttonOfAShownDialogReachesItsListener() {
		Host host = host();
		EventDialogFragment dialog = new EventDialogFragment();
		host.dialogs.showDialogAsync("ask", dialog, listener);
		// Flushes pending fragment transactions so the dialog is in place before isDialogAdded is
		// asked.
		host.getSupportFragmentManager().executePendingTransactions();
		assertTrue(host.dialogs.isDialogAdded("ask"));

		dialog.dismissAndDispatch(new ButtonClickEvent(DialogInterface.BUTTON_POSITIVE));
		// Flushes the dismissal so the dialog is no longer reported as added.
		host.getSupportFragmentManager().executePendingTransactions();

		assertEquals(DialogInterface.BUTTON_POSITIVE, (int) clicks.get(0));
		assertFalse(host.dialogs.isDialogAdded("ask"));
	}

	@Test
	public void eventBeforeTheListenerIsAttachedIsHeldAndDeliveredOnce() {
		Host host = host();
		EventDialogFragment dialog = new EventDialogFragment();
		// With a null listener, the event dispatched below has nowhere to go yet.
		host.dialogs.showDialogAsync("ask", dialog, null);
		host.getSupportFragmentManager().executePendingTransactions();
		dialog.dispatch(new ButtonClickEvent(DialogInterface.BUTTON_NEGATIVE));
		assertTrue(clicks.isEmpty());

		host.dialogs.attachListener("ask", listener);
		// Attaching a second time must not deliver the held event again, so clicks stays at one
		// entry.
		host.dialogs.attachListener("ask", listener);

		assertEquals(1, clicks.size());
		assertEquals(DialogInterface.BUTTON_NEGATIVE, (int) clicks.get(0));
	}
}
