/*
 * Network query that fetches product units and product statuses together in one POST through
 * UnitsAndStatusesApi; runQuery just hands the prepared request to the service and returns its
 * result.
 */
package eu.pelravex.vas.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.operations.BaseNetworkQuery;

public class UnitsAndStatusesQuery extends BaseNetworkQuery<UnitsAndStatusesResult, UnitsAndStatusesApi, UnitsAndStatusesRequest> {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<UnitsAndStatusesQuery> CREATOR = new GenericParcelableCreator<>(UnitsAndStatusesQuery.class);

	public UnitsAndStatusesQuery() {
		// Both data sets share the ProductUnits cache time, because this single query carries both
		// of them.
		super(UnitsAndStatusesApi.class, new UnitsAndStatusesRequest(), VasDataSourceType.ProductUnits.getCacheTime());
	}

	protected UnitsAndStatusesQuery(Parcel source) {
		super(source);
	}

	@Override
	protected UnitsAndStatusesResult runQuery(UnitsAndStatusesApi service, UnitsAndStatusesRequest request) {
		return service.fetch(request);
	}
}
