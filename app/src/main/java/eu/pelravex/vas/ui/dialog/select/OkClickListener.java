/*
 * Handles the OK button, which populateView adds only for an empty list. Whatever which value
 * arrives, it dismisses the host and dispatches a positive ButtonClickEvent.
 */
package eu.pelravex.vas.ui.dialog.select;

import android.content.DialogInterface;

import eu.pelravex.android.dialog.ButtonClickEvent;

class OkClickListener implements DialogInterface.OnClickListener {

	final SelectableListContent content;

	OkClickListener(SelectableListContent content) {
		super();
		this.content = content;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		content.host.dismissAndDispatch(new ButtonClickEvent(DialogInterface.BUTTON_POSITIVE));
	}

}
