package eu.pelravex.vas.messagebox;

import android.os.Parcelable;

import eu.pelravex.vas.model.objects.MessageBoxButtons;

/**
 * Params for dialog creation.
 */
public interface DialogBoxParam extends Parcelable {

    /**
     * Returns the text shown as the dialog title.
     */
    String getTag();

    /**
     * Returns the dialog buttons; null or empty when there are none.
     */
    MessageBoxButtons getButtons();
}
