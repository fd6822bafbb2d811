/*
 * Queries the service for location suggestions without caller input: the constructor hands
 * BaseNetworkQuery the LocationService type, a new request and a cache time, and runQuery passes
 * that request to the service's fetchSuggestions. The parcel constructor rebuilds the query from
 * base-class state.
 */
package eu.pelravex.vas.locations.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class LocationSuggestionsQuery extends BaseNetworkQuery<LocationSuggestionsResult, LocationService, LocationSuggestionsRequest> {
	public static final Parcelable.Creator<LocationSuggestionsQuery> CREATOR = new GenericParcelableCreator<LocationSuggestionsQuery>(
			LocationSuggestionsQuery.class);

	/**
	 * Needs no input: it always sends a fresh parameterless request and caches for the
	 * LocationSuggestions data source's cache time.
	 */
	public LocationSuggestionsQuery() {
		super(LocationService.class, new LocationSuggestionsRequest(),
				VasDataSourceType.LocationSuggestions.getCacheTime());
	}

	/**
	 * Reads only base-class state, since this class adds no fields of its own.
	 */
	protected LocationSuggestionsQuery(Parcel in) {
		super(in);
	}

	@Override
	protected LocationSuggestionsResult runQuery(LocationService service, LocationSuggestionsRequest request) {
		// Returns the service result as is, with no null check or conversion here.
		return service.fetchSuggestions(request);
	}
}
