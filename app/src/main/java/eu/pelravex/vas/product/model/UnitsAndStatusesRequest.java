/*
 * XML request, serialised under the root element rq, that bundles two data-source queries so that
 * one round trip returns both product units and product statuses.
 */
package eu.pelravex.vas.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class UnitsAndStatusesRequest extends Request {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<UnitsAndStatusesRequest> CREATOR = new GenericParcelableCreator<>(UnitsAndStatusesRequest.class);

	public UnitsAndStatusesRequest() {
		// UnitsAndStatusesResult reads each answer back under the same data-source type's name.
		super(new GetDsQueryObject(VasDataSourceType.ProductUnits), new GetDsQueryObject(VasDataSourceType.ProductStatuses));
	}

	public UnitsAndStatusesRequest(Parcel source) {
		super(source);
	}
}
