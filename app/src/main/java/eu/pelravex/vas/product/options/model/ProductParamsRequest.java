/*
 * XML request with root element "rq" that asks the ProductParams data source for the parameters
 * set by ProductVariantsParams: the product id and the variant id.
 */
package eu.pelravex.vas.product.options.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.Request;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name="rq")
public class ProductParamsRequest extends Request {

	public static final Parcelable.Creator<ProductParamsRequest> CREATOR = new GenericParcelableCreator<>(ProductParamsRequest.class);

	/**
	 * No fields are declared here, so restoring from a parcel is left wholly to Request.
	 */
	protected ProductParamsRequest(Parcel in) {
		super(in);
	}

	public ProductParamsRequest(ProductVariantsParams params) {
		super(getGetDsQueryWithParams(params, VasDataSourceType.ProductParams));
	}

}
