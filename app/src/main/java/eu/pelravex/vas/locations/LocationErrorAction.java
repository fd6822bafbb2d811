/*
 * Runs a guarded action that opens location selection and reports the outcome through its
 * callback. execute hands control to a LocationSelector. The selector reports back through this
 * object's SelectionListener methods. Confirmation or selection completes the action via
 * handleSuccess with a null result. Cancellation shows an error dialog.
 */
package eu.pelravex.vas.locations;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Callback;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.actions.DialogGuardedAction;
import eu.pelravex.vas.phrases.HasPhrases;
import eu.pelravex.vas.ui.dialog.select.BundleDialogBuilder;
import eu.pelravex.vas.utils.ResourceUtils;
import eu.pelravex.vas.windows.launch.WindowStarter;

/**
 * Otwiera okno wyboru lokalizacji. Po anulowaniu wyboru wyswietla okno dialogowe z informacja o bledzie, a po wyborze lokalizacji dzialanie
 * traktowane jest jako przeprowadzone.
 *
 *
 */
public class LocationErrorAction extends DialogGuardedAction implements LocationSelector.SelectionListener {
	private final String errorTitle;
	private final String errorMessage;
	private LocationSelector selection;

	public LocationErrorAction(Callback<? super Void, ? super Void> callback, DialogManager dialogs, StateRegistry lifecycle, WindowStarter manager,
		HasPhrases phrases) {
		super(callback, dialogs, lifecycle);
		// The selector gets this object as its listener, so its outcomes arrive in onCancel,
		// onConfirmed or onSelected.
		selection = new LocationSelector(manager, this, "ShowLocationSelectionAction");
		// Both texts are resolved once at construction and reused for every error dialog this
		// action shows.
		errorTitle = ResourceUtils.getPhrase(AppResourceIds.StringIds.locations_error_title, phrases);
		errorMessage = ResourceUtils.getPhrase(AppResourceIds.StringIds.locations_error_message, phrases);
	}

	private void showErrorDialog() {
		super.showDialog(new ErrorDialog(errorTitle, errorMessage).build());
	}

	@Override
	public void onCancel() {
		showErrorDialog();
	}

	@Override
	public void onConfirmed() {
		handleSuccess((Void) null);
	}

	protected void startSelection(Void arg) {
		selection.run();
	}

	@Override
	protected void execute(Object arg) {
		// The untyped argument is cast to Void, so only null can pass without a
		// ClassCastException.
		startSelection((Void) arg);
	}

	public void onSelected() {
		handleSuccess((Void) null);
	}

	private static class ErrorDialog extends BundleDialogBuilder {
		private ErrorDialog(String title, String message) {
			// The builder only sets the title, the message and two button labels; no click
			// handling is attached here.
			setTitle(title).setMessage(message).setPositiveButton(AppResourceIds.StringIds.proceed).setNegativeButton(AppResourceIds.StringIds.cancel);
		}
	}
}
