/*
 * Passes each custom event to onResult as E through an unchecked cast, so E must match the event
 * type the dialog dispatches.
 */
package eu.pelravex.vas.ui.dialog.select;

import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.utils.ObjectUtils;

public abstract class TypedCallback<E> extends DialogEventAdapter {

	protected abstract void onResult(E result, DialogFragment fragment);

	@Override
	protected void onCustomEvent(DialogEvent event, DialogFragment fragment) {
		onResult(ObjectUtils.<E> uncheckedCast(event), fragment);
	}

}
