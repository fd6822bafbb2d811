/*
 * Supplies the sort modes a list offers and its current one.
 */
package eu.pelravex.vas.sort;

import eu.pelravex.vas.model.objects.AbsListInfo.SortMode;

import java.util.List;

public interface SortModeProvider {
	List<SortMode> getSortModes();

	SortMode getCurrentSortMode();
}
