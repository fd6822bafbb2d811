/*
 * Routes action results of network queries back to the scan activity, which owns the dialogs and
 * toasts; the activity creates it and hands it to ShopListScanController as the action handler.
 */
package eu.pelravex.vas.shoplist.scan;

import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.messagebox.MessageBoxParam;
import eu.pelravex.vas.operations.NetworkQuery;

class MessageBoxActionListener implements EventHandler<TypedActionResult, NetworkQuery> {

	final ScanAndAddToShopListActivity activity;

	MessageBoxActionListener(ScanAndAddToShopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handle(TypedActionResult actionResult, LoadHandle handle, NetworkQuery originalData) {
		// Message boxes become toasts and scanning resumes; warnings end the session; other action
		// types are ignored.
		if (actionResult.getActionType() == ActionType.MESSAGE_BOX) {
			// The payload is cast without a check, so a MESSAGE_BOX result must carry a
			// MessageBoxParam.
			activity.showMessageBox((MessageBoxParam) actionResult.getPayload());
		} else if (actionResult.getActionType() == ActionType.WARNING_ACTION) {
			activity.onOperationFailed();
		}
	}
}
