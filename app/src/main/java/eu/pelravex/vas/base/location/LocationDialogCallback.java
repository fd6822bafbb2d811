/*
 * Callback decorator that shows a progress dialog while location updates run and an OK dialog when
 * they cannot start. onActiveChanged(true) shows the progress dialog unless it is already showing,
 * and false shows the GPS-off message; both then forward the flag. onLocation dismisses the
 * progress dialog before forwarding. Cancelling the progress dialog calls provider.cancel, which
 * delivers a null location back through this chain.
 */
package eu.pelravex.vas.base.location;

import android.content.Context;
import android.location.Location;
import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogListener;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.dialog.EventType;
import eu.pelravex.vas.R;
import eu.pelravex.vas.base.location.BaseLocationProvider.LocationCallback;
import eu.pelravex.vas.ui.dialog.buttons.OkDialogBuilder;
import eu.pelravex.vas.ui.dialog.select.BaseDialogFragment;
import eu.pelravex.vas.ui.dialog.select.ProgressDialogFragment;

/**
 * A decorator for LocationCallback which shows progress dialog and gps-off info dialogs
 */
public class LocationDialogCallback extends CallbackDelegate implements DialogListener {
	private static final String DIALOG_T_PROGRESS = "progress_dialog";
	private static final String DIALOG_T_INFO = "info_dialog";

	private DialogManager dialogs;
	private Context context;
	private BaseLocationProvider provider;

	public LocationDialogCallback(LocationCallback callback, DialogManager dialogs, BaseLocationProvider provider, Context c) {
		super(callback);
		this.dialogs = dialogs;
		this.provider = provider;
		this.context = c;

		// Only the progress dialog reports to this object; the info dialog's listener is null, so
		// its events are not handled here.
		dialogs.attachListener(DIALOG_T_PROGRESS, this);

		dialogs.attachListener(DIALOG_T_INFO, null);
	}

	private void showGpsOffDialog() {
		BaseDialogFragment dialog = OkDialogBuilder.create()
			.buildWithText(context.getString(R.string.locations_geo_is_off_message));

		dialogs.showDialogAsync(DIALOG_T_INFO, dialog, null);
	}

	private void showProgressDialog() {
		// Prevents a second progress dialog when start reports active again.
		if (!dialogs.isShowing(DIALOG_T_PROGRESS)) {
			dialogs.showDialogAsync(DIALOG_T_PROGRESS, new ProgressDialogFragment(), this);
		}
	}


	@Override
	public void onLocation(Location location) {
		dialogs.dismissDialog(DIALOG_T_PROGRESS);
		super.onLocation(location);
	}


	@Override
	public void onDialogEvent(DialogEvent event, DialogFragment fragment) {
		// Only a cancel ends the request; other dialog events are ignored.
		if (event.getType() == EventType.CANCELLED) {
			provider.cancel();
		}
	}

	@Override
	public void onActiveChanged(boolean location) {
		if (location) {
			showProgressDialog();
		} else {
			showGpsOffDialog();
		}

		super.onActiveChanged(location);
	}
}
