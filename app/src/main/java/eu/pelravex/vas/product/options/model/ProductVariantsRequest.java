/*
 * Package-private XML request with root element "rq" that asks the ProductVariants data source for
 * one product's variants.
 */
package eu.pelravex.vas.product.options.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.GetDsQueryObject;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name="rq")
class ProductVariantsRequest extends Request {
	public static final Parcelable.Creator<ProductVariantsRequest> CREATOR = new GenericParcelableCreator<>(ProductVariantsRequest.class);
	
	protected ProductVariantsRequest(Parcel in) {
		super(in);
	}

	public ProductVariantsRequest(long productId) {
		
		// The query map holds a single entry, ProductID, built with MapBuilder; unlike
		// ProductParamsRequest, it sends no VariantID.
		super(new GetDsQueryObject(new MapBuilder()
				.put("ProductID", productId)
				.getMap(), VasDataSourceType.ProductVariants));
	}
}
