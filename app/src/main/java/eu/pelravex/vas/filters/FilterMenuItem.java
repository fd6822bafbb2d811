/*
 * Menu action for the filter entry. A click takes the current form id and parameters from the
 * FilterSelection and hands them to the FilterSelectionListener, such as FilterResultHandler,
 * which opens the filters screen.
 */
package eu.pelravex.vas.filters;

import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.vas.ui.menu.AbstractMenuAction;

public class FilterMenuItem extends AbstractMenuAction {

	private FilterSelectionListener filterListener;
	private FilterSelection filterSelection;
	
	public FilterMenuItem(FilterSelectionListener filterListener, FilterSelection filterSelection) {
		super(new FilterItemInfo());
		this.filterListener = filterListener;
		this.filterSelection = filterSelection;
		
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		filterListener.onFiltersSelected(filterSelection.getFormId(), filterSelection.getParameters());
		return true;
	}

}
