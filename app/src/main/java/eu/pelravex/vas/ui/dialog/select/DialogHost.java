/*
 * Lets a component expose the DialogManager that receives its dialog events.
 */
package eu.pelravex.vas.ui.dialog.select;

import eu.pelravex.android.dialog.DialogManager;

public interface DialogHost {

	DialogManager getDialogHost();

}
