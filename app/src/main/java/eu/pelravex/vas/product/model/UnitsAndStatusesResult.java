/*
 * Response for the combined request; it exposes the two query answers as typed objects by looking
 * each one up under its data-source name.
 */
package eu.pelravex.vas.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.Response;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.model.objects.ProductStatuses;
import eu.pelravex.vas.model.objects.ProductUnits;

public class UnitsAndStatusesResult extends Response {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<UnitsAndStatusesResult> CREATOR = new GenericParcelableCreator<>(UnitsAndStatusesResult.class);

	public UnitsAndStatusesResult() {
	}

	public UnitsAndStatusesResult(Parcel source) {
		super(source);
	}

	/**
	 * Casts the generic query result stored under the ProductUnits name, so a result of another
	 * type stored there would throw ClassCastException.
	 */
	public ProductUnits getProductUnits() {
		return (ProductUnits) getQueryResult(VasDataSourceType.ProductUnits.getName());
	}

	public ProductStatuses getProductStatuses() {
		return (ProductStatuses) getQueryResult(VasDataSourceType.ProductStatuses.getName());
	}
}
