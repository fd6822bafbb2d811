/*
 * Single-value query result that holds the ProductParams returned by ProductService.fetchParams;
 * it adds no fields, so SingleQueryResult does all the parcelling.
 */
package eu.pelravex.vas.product.options.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.product.options.model.params.ProductParams;

public class ProductParamsResult extends SingleQueryResult<ProductParams> {

	public static final Parcelable.Creator<ProductParamsResult> CREATOR = new GenericParcelableCreator<>(ProductParamsResult.class);

	public ProductParamsResult() {
		super();
	}

	public ProductParamsResult(Parcel in) {
		super(in);
	}
}
