/*
 * Base for actions whose result comes from a dialog. It listens for dialog events and turns each
 * one into the action's outcome: a chosen action is reported as success, wrapped in an
 * ActionParamPair. Any other event is reported as failure.
 */
package eu.pelravex.vas.messagebox;

import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogListener;
import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.ActionParamPair;
import eu.pelravex.vas.actions.CallbackAction;
import eu.pelravex.vas.actions.TypedActionResult;
import eu.pelravex.vas.actions.ActionDialogHelper;
import eu.pelravex.vas.model.objects.ActionInfo;

/**
 * Base implementation of dialog action that sends back {@link ActionParamPair}
 * as result.
 * 
 * @param <P> type of the dialog params
 */
public abstract class DialogBoxAction<P extends DialogBoxParam> extends CallbackAction<P, TypedActionResult, Void> implements DialogListener {

    protected DialogBoxAction(Callback<? super TypedActionResult, ? super Void> callback) {
	super(callback);
    }

    @Override
    public void onDialogEvent(DialogEvent dialogEvent, DialogFragment fragment) {
	// A null result means the event carried no chosen action, for example a dismissal, and is
	// reported as failure.
	ActionInfo.Info selectedAction = ActionDialogHelper.selectedActionOf(dialogEvent);
	if (selectedAction != null) {
	    onSuccess(new ActionParamPair(selectedAction));
	} else {
	    onFailure();
	}
    }

}
