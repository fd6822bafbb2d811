/*
 * Passes a sort mode chosen in the repertory sort dialog to RepertoryFragment.applySortMode; a
 * selected item that is not a SortMode is ignored.
 */
package eu.pelravex.vas.events.repertory;

import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.ItemSelectedEvent;
import eu.pelravex.vas.model.objects.AbsListInfo;

class SortDialogListener extends DialogEventAdapter {
	final RepertoryFragment repertory;

	SortDialogListener(RepertoryFragment repertory) {
		super();
		this.repertory = repertory;
	}

	@Override
	public void onItemSelected(ItemSelectedEvent ev, DialogFragment fragment) {
		if (ev.getItem() instanceof AbsListInfo.SortMode) {
			repertory.applySortMode((AbsListInfo.SortMode) ev.getItem());
		}
	}
}
