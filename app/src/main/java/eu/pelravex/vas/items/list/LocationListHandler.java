/*
 * Location callback that stores each non-null fix in the current filter params and refreshes the
 * list. Its accept reports whether the list info has geo mode enabled.
 */
package eu.pelravex.vas.items.list;

import android.location.Location;

import eu.pelravex.vas.base.location.BaseLocationProvider.LocationCallback;
import eu.pelravex.vas.model.objects.AbsListInfo;

/**
 * Reload list when a location fix occurs
 * 
 */
public class LocationListHandler extends ItemsListControllerBase implements LocationCallback {

	public LocationListHandler(ParamsProvider paramsProvider, ListReloader reloader) {
		super(paramsProvider, reloader);
	}

	@Override
	public void onLocation(Location location) {
		// A null fix is ignored, which keeps the earlier location and triggers no refresh.
		if (location != null) {
			ItemsListParams parameters = getCurrentParams();
			parameters.getFilterParams().setLocation(location);
			refresh();
		}
	}

	@Override
	public void onActiveChanged(boolean active) {
		// not needed
	}

	@Override
	public boolean accept(AbsListInfo listInfo) {
		// Expects the list info, its filter and its geo mode all to be non-null.
		return listInfo.getFilter().getGeoMode().isEnabled();
	}
}
