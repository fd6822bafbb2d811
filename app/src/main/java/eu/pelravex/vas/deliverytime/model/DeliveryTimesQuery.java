/*
 * Network query for delivery times: the base class gets the service type, a new request and the
 * DeliveryTimes data source's cache time, and runQuery calls the service's fetch method with that
 * request.
 */
package eu.pelravex.vas.deliverytime.model;

import android.os.Parcel;

import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class DeliveryTimesQuery extends
		BaseNetworkQuery<DeliveryTimesResult, DeliveryTimesService, DeliveryTimesRequest> {

	public DeliveryTimesQuery() {
		super(DeliveryTimesService.class, new DeliveryTimesRequest(),
				VasDataSourceType.DeliveryTimes.getCacheTime());
	}

	protected DeliveryTimesQuery(Parcel in) {
		super(in);
	}

	@Override
	protected DeliveryTimesResult runQuery(DeliveryTimesService service, DeliveryTimesRequest request) {
		return service.fetchDeliveryTimes(request);
	}
}
