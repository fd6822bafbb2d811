/*
 * Menu action whose click only calls start on the given BaseLocationProvider, returning true to
 * mark the click as handled.
 */
package eu.pelravex.vas.filters;

import com.actionbarsherlock.view.MenuItem;

import eu.pelravex.vas.base.location.BaseLocationProvider;
import eu.pelravex.vas.ui.menu.AbstractMenuAction;

public class GeoMenuItem extends AbstractMenuAction {
	private BaseLocationProvider locator;
	
	public GeoMenuItem(BaseLocationProvider locator) {
		super(new GeoItemInfo());
		this.locator = locator;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		locator.start();
		return true;
	}
	
}
