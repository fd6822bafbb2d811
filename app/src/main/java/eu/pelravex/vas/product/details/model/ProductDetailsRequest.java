/*
 * Request for one product's details: the product id is the only parameter, sent to the
 * ProductDetails data source.
 */
package eu.pelravex.vas.product.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class ProductDetailsRequest extends BaseProductDataRequest {
	public ProductDetailsRequest(long productId) {
		// An empty builder is passed, so the map holds just the ProductID key the base constructor
		// adds.
		super(productId, new MapBuilder<String, Object>(), VasDataSourceType.ProductDetails);
	}

	public ProductDetailsRequest(Parcel in) {
		super(in);
	}


	public static final Parcelable.Creator<ProductDetailsRequest> CREATOR = new GenericParcelableCreator<ProductDetailsRequest>(ProductDetailsRequest.class);
}
