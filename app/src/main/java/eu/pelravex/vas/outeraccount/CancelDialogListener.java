/*
 * Handles events from the cancel-confirmation dialog of OuterFormFragment. A Yes answer tells the
 * hosting listener that linking was cancelled. Other dialog events load the form, but only while
 * no form has loaded yet.
 */
package eu.pelravex.vas.outeraccount;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;

class CancelDialogListener extends DialogEventAdapter {

    final OuterFormFragment fragment;

    CancelDialogListener(OuterFormFragment fragment, boolean cancelOnNegative) {
        super(cancelOnNegative);
        this.fragment = fragment;
    }

    @Override
    public void onButtonClicked(ButtonClickEvent event, int which, DialogFragment dialog) {
        if(which == Dialog.BUTTON_POSITIVE) {
            this.fragment.getComponent(OuterAccountLinkingListener.class).onLinkingCancelled();
        }
    }

    @Override
    public void onUnknownEvent(DialogEvent event, DialogFragment dialog) {
        // formResult stays null when onActivityCreated skipped loading because this dialog was
        // showing, so the load happens here instead.
        if(this.fragment.formResult == null) {
            this.fragment.createClickListener();
        }
    }
}
