/*
 * Requests the ProductEvents data source for one product, serialised under an "rq" XML root. The
 * constructor passes the product id, an empty MapBuilder of extra parameters and the data source
 * type to BaseProductDataRequest, which holds all state and also restores it from a Parcel.
 */
package eu.pelravex.vas.events.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;
import eu.pelravex.vas.product.details.model.BaseProductDataRequest;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class ProductEventsRequest extends BaseProductDataRequest {
	public static final Parcelable.Creator<ProductEventsRequest> CREATOR = new GenericParcelableCreator<ProductEventsRequest>(
			ProductEventsRequest.class);

	public ProductEventsRequest(long productId) {
		super(productId, new MapBuilder<String, Object>(), VasDataSourceType.ProductEvents);
	}

	public ProductEventsRequest(Parcel in) {
		super(in);
	}
}
