/*
 * Parcelable product description model that adds no fields to its base; reading from a Parcel is
 * left entirely to the base class.
 */
package eu.pelravex.vas.product.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.objects.ItemDescription;

public class ProductDescription extends ItemDescription {
	public ProductDescription() {
		super();
	}

	public ProductDescription(Parcel in) {
		super(in);
	}

	/**
	 * The creator rebuilds instances through the Parcel constructor above, so the base class must
	 * read fields in the order it writes them.
	 */
	public static final Parcelable.Creator<ProductDescription> CREATOR = new GenericParcelableCreator<ProductDescription>(ProductDescription.class);
}
