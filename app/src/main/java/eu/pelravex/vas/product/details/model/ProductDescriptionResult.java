/*
 * Result wrapper holding one product description; besides the two constructors, it only adds a
 * Parcelable creator to the generic single-result base.
 */
package eu.pelravex.vas.product.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.SingleQueryResult;

public class ProductDescriptionResult extends SingleQueryResult<ProductDescription> {
	public ProductDescriptionResult() {
		super();
	}

	public ProductDescriptionResult(Parcel in) {
		super(in);
	}

	/**
	 * Rebuilds results through the Parcel constructor, which leaves reading to the base class.
	 */
	public static final Parcelable.Creator<ProductDescriptionResult> CREATOR = new GenericParcelableCreator<ProductDescriptionResult>(ProductDescriptionResult.class);
}
