/*
 * Parcelable product types model with no fields of its own; reading and writing are left to its
 * base class.
 */
package eu.pelravex.vas.product.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.objects.AbsItemTypes;

public class ProductTypes extends AbsItemTypes {
	public ProductTypes() {
		super();
	}

	public ProductTypes(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<ProductTypes> CREATOR = new GenericParcelableCreator<ProductTypes>(ProductTypes.class);
}
