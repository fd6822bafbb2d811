/*
 * Dialog click listener that dismisses the host's dialog and dispatches a button event with id -1,
 * whatever button was pressed.
 */
package eu.pelravex.vas.actions;

import android.content.DialogInterface;

import eu.pelravex.android.dialog.ButtonClickEvent;

class CancelClickListener implements DialogInterface.OnClickListener {

	final ActionDialogHelper host;

	CancelClickListener(ActionDialogHelper context) {
		host = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		host.dialog.dismissAndDispatch(new ButtonClickEvent(-1));
	}

}
