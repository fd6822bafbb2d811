/*
 * Network query that sends a SetOrderDiscountsRequest through SetOrderDiscountsApi and returns its
 * FullOrderResult. It can be parcelled and rebuilt through CREATOR.
 */
package eu.pelravex.vas.order.discount.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.operations.BaseNetworkQuery;
import eu.pelravex.vas.order.FullOrderResult;

public class SetOrderDiscountsQuery extends BaseNetworkQuery<FullOrderResult, SetOrderDiscountsApi, SetOrderDiscountsRequest> {

	public static final Parcelable.Creator<SetOrderDiscountsQuery> CREATOR = new GenericParcelableCreator<>(SetOrderDiscountsQuery.class);

	/**
	 * Rebuilds the query from a parcel; the base class reads the stored state.
	 */
	public SetOrderDiscountsQuery(Parcel in) {
		super(in);
	}

	public SetOrderDiscountsQuery(SetOrderDiscountsRequest request) {
		super(SetOrderDiscountsApi.class, request);
	}

	@Override
	protected FullOrderResult runQuery(SetOrderDiscountsApi api, SetOrderDiscountsRequest request) {
		// A Retrofit method with a return value and no callback is synchronous, so this call
		// blocks until the server answers.
		return api.submit(request);
	}
}
