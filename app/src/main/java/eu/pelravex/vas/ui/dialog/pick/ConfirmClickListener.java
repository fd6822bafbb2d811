/*
 * Handles the OK button of a picker dialog. It stores a clone of the builder's working calendar as
 * selected, so later picker edits cannot change it, hands that clone to the date listener, then
 * dismisses the dialog.
 */
package eu.pelravex.vas.ui.dialog.pick;

import android.content.DialogInterface;

import java.util.Calendar;

class ConfirmClickListener implements DialogInterface.OnClickListener
{
    final PickerDialogBuilder builder;

    ConfirmClickListener(PickerDialogBuilder builder)
    {
        this.builder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        builder.selected = (Calendar) builder.working.clone();
        builder.listener.onDateSelected(builder.selected);
        dialog.dismiss();
    }
}
