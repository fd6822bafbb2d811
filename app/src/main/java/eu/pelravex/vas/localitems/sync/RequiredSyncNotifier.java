/*
 * Asks the user, through a dialog, to synchronize a list of items, and starts synchronization
 * through the given trigger when they agree. The constructor registers this object as the listener
 * for one fixed dialog tag. show builds the message from a heading plus one formatted line per
 * item, then hands the dialog to the dialog manager under that same tag so its clicks come back to
 * onButtonClicked.
 */
package eu.pelravex.vas.localitems.sync;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.sync.Synchronizable;
import eu.pelravex.vas.ui.TextFormatter;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;
import eu.pelravex.vas.ui.dialog.select.BundleDialogBuilder;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.Collection;

public class RequiredSyncNotifier<T> extends DialogEventAdapter {

	/**
	 * The same tag ties together the listener registration, the already-showing check and
	 * showDialogAsync.
	 */
	private static final String NOTIFY_DIALOG_TAG = "LocalItemsRequiredSyncNotifier.NOTIFY_DIALOG_TAG";

	private DialogManager dialogs;
	private Synchronizable syncListener;
	private TextFormatter<? super T> itemFormatter;

	public RequiredSyncNotifier(DialogManager dialogs, TextFormatter<? super T> itemFormatter, Synchronizable syncListener) {
		this.dialogs = dialogs;
		this.itemFormatter = itemFormatter;
		this.syncListener = syncListener;
		dialogs.attachListener(NOTIFY_DIALOG_TAG, this);
	}

	@Override
	public void onButtonClicked(ButtonClickEvent event, int which, DialogFragment fragment) {
		// Only the positive Synchronize button triggers sync. Postpone and cancelling do nothing
		// here.
		if (which == Dialog.BUTTON_POSITIVE) {
			syncListener.sync();
		}
	}

	public void show(Collection<T> syncIt) {
		// Nothing is shown for an empty collection, or while a dialog with this tag is still
		// showing, so repeated calls don't stack dialogs.
		if (!CollectionUtils.isEmpty(syncIt) && !dialogs.isShowing(NOTIFY_DIALOG_TAG)) {
			StringBuilder message = new StringBuilder(ResourceUtils.getString(AppResourceIds.StringIds.synchronization_required_message));
			// For two items A and B the message reads: heading, newline, formatted A, newline,
			// formatted B.
			for (T item : syncIt) {
				message.append('\n');
				message.append(itemFormatter.format(item));
			}
			BaseDialogFragment dialog = new BundleDialogBuilder().setCancelable(true).setTitle(AppResourceIds.StringIds.synchronization_required)
					.setMessage(message.toString()).setNegativeButton(AppResourceIds.StringIds.postpone)
					.setPositiveButton(AppResourceIds.StringIds.synchronize).build();
			dialogs.showDialogAsync(NOTIFY_DIALOG_TAG, dialog, this);
		}
	}

}
