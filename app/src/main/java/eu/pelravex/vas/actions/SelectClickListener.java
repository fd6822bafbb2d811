/*
 * Dialog click listener that passes the chosen action back through the host's dialog.
 */
package eu.pelravex.vas.actions;

import android.content.DialogInterface;
import android.os.Bundle;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.vas.model.objects.ActionInfo;

class SelectClickListener implements DialogInterface.OnClickListener {

	final ActionDialogHelper host;

	final ActionDialogHelper.ActionButton selection;

	SelectClickListener(ActionDialogHelper context, ActionDialogHelper.ActionButton container) {
		host = context;
		selection = container;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Bundle data = new Bundle();
		// Bundles the button's action type and params under SELECTED_ACTION so the receiver can
		// rebuild the selected action.
		data.putParcelable("SELECTED_ACTION", new ActionInfo.Info(selection.getActionType(), selection.getParams()));
		// The clicked button's index is passed on as the event's button id.
		host.dialog.dismissAndDispatch(new ButtonClickEvent(which, data));
	}
}
