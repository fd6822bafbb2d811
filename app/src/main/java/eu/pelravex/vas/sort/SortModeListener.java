/*
 * Receives the available sort modes and the one in use.
 */
package eu.pelravex.vas.sort;

import eu.pelravex.vas.model.objects.AbsListInfo.SortMode;

import java.util.List;

public interface SortModeListener {
	void onSortModeChanged(List<SortMode> modes, SortMode currentSortMode);
}
