/*
 * Request for the ProductTypes data source; it sends the source type with no parameters.
 */
package eu.pelravex.vas.product.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class ProductTypesRequest extends Request {
	public ProductTypesRequest() {
		// No parameter map is passed, unlike product requests, which always include a product id.
		super(new GetDsQueryObject(VasDataSourceType.ProductTypes));
	}

	protected ProductTypesRequest(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<ProductTypesRequest> CREATOR = new GenericParcelableCreator<ProductTypesRequest>(ProductTypesRequest.class);
}
