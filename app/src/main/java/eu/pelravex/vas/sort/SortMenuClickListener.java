/*
 * Sort menu action. On click it reads the available sort modes and hands them, with the current
 * mode, to a SortModeListener such as SortModeDialog.
 */
package eu.pelravex.vas.sort;

import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.vas.model.objects.AbsListInfo.SortMode;
import eu.pelravex.vas.ui.menu.AbstractMenuAction;

import java.util.List;

public class SortMenuClickListener extends AbstractMenuAction {
	private SortModeProvider sortModes;
	private SortModeListener listener;

	public SortMenuClickListener(SortModeListener listener, SortModeProvider sortModes) {
		super(new SortMenuItem());
		this.listener = listener;
		this.sortModes = sortModes;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		List<SortMode> modes = sortModes.getSortModes();
		// Returning false leaves the click unhandled when the provider offers no modes.
		if (CollectionUtils.isEmpty(modes)) {
			return false;
		} else {
			listener.onSortModeChanged(modes, sortModes.getCurrentSortMode());
			return true;
		}
	}
}
