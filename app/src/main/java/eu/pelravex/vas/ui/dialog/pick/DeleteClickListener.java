/*
 * Handles the delete button: it notifies the delete listener, clears the builder's selected
 * calendar and dismisses the dialog; the builder adds this button only when a delete listener
 * exists.
 */
package eu.pelravex.vas.ui.dialog.pick;

import android.content.DialogInterface;

class DeleteClickListener implements DialogInterface.OnClickListener
{
    final PickerDialogBuilder builder;

    DeleteClickListener(PickerDialogBuilder builder)
    {
        this.builder = builder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        builder.deleteListener.onDelete();
        builder.selected = null;
        dialog.dismiss();
    }
}
