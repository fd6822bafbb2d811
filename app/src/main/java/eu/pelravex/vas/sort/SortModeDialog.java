/*
 * Offers sort modes for choosing and reports the picked mode's id. onSortModeChanged builds a
 * selectable list dialog from the modes, with the current mode and the sort string as title, and
 * shows it through the dialog manager. The pick comes back through onItemSelected and goes to the
 * IdListener.
 */
package eu.pelravex.vas.sort;

import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.dialog.ItemSelectedEvent;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.model.objects.AbsListInfo.SortMode;
import eu.pelravex.vas.ui.dialog.select.SelectableListDialog;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.List;

public class SortModeDialog extends DialogEventAdapter implements SortModeListener {
	private DialogManager dialogManager;
	private IdListener listener;

	public SortModeDialog(DialogManager dialogs, IdListener listener) {
		this.dialogManager = dialogs;
		this.listener = listener;
		// The same key is passed to showDialogAsync, which ties that dialog's events to this
		// listener.
		dialogManager.attachListener("SortModeRetriever.sort_mode_dialog", this);
	}

	@Override
	public void onItemSelected(ItemSelectedEvent event, DialogFragment dialog) {
		// Items that are not a SortMode are ignored.
		if (event.getItem() instanceof SortMode) {
			listener.onIdSelected(((SortMode) event.getItem()).getId());
		}
	}

	@Override
	public void onSortModeChanged(List<SortMode> modes, SortMode currentSortMode) {
		SelectableListDialog d = SelectableListDialog.newInstance(modes, currentSortMode,
				ResourceUtils.getString(AppResourceIds.StringIds.sort));
		dialogManager.showDialogAsync("SortModeRetriever.sort_mode_dialog", d, this);
	}
}
