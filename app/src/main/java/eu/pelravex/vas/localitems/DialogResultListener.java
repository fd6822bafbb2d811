/*
 * Removes the activity's current item when the dialog's positive button is clicked; any other
 * button leaves the item in place.
 */
package eu.pelravex.vas.localitems;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;

class DialogResultListener extends DialogEventAdapter {
	
	final LocalItemsActivity activity;

	DialogResultListener(LocalItemsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClicked(ButtonClickEvent event, int which,
			DialogFragment dialog) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			activity.removeCurrentItem();
		}
	}
}
