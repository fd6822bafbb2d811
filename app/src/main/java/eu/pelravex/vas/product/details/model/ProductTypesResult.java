/*
 * Result wrapper holding the product types list; besides the two constructors, it only adds a
 * Parcelable creator to the generic single-result base.
 */
package eu.pelravex.vas.product.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class ProductTypesResult  extends SingleQueryResult<ProductTypes> {
	public ProductTypesResult() {
		super();
	}

	public ProductTypesResult(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<ProductTypesResult> CREATOR = new GenericParcelableCreator<ProductTypesResult>(ProductTypesResult.class);
}
