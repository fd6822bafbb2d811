/*
 * Fetches one product's events over the network. The constructor hands BaseNetworkQuery the
 * EventsService class, the request and the cache time configured for product events; runQuery then
 * turns the service and request into a fetchProductEvents call. The Parcel constructor rebuilds
 * the query from the inherited state.
 */
package eu.pelravex.vas.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

/**
 * Fetches the events of one product through EventsService, using a ProductEventsRequest.
 */
public class ProductEventsQuery extends BaseNetworkQuery<ProductEventsResult, EventsService, ProductEventsRequest> {

	public static final Parcelable.Creator<ProductEventsQuery> CREATOR = new GenericParcelableCreator<ProductEventsQuery>(ProductEventsQuery.class);

	public ProductEventsQuery(ProductEventsRequest request) {
		super(EventsService.class, request, VasDataSourceType.ProductEvents.getCacheTime());
	}

	public ProductEventsQuery(Parcel in) {
		super(in);
	}

	@Override
	protected ProductEventsResult runQuery(EventsService service, ProductEventsRequest request) {
		return service.fetchProductEvents(request);
	}

}
