/*
 * Derives a store window set from a base VasWindows by copying it and then redirecting the product
 * list and product detail windows to their cart-showing counterparts; CREATOR rebuilds it from a
 * Parcel.
 */
package eu.pelravex.vas.store;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.windows.VasWindows;

public class StoreWindows extends VasWindows {
	public static final Parcelable.Creator<StoreWindows> CREATOR = new GenericParcelableCreator<StoreWindows>(StoreWindows.class);

	public StoreWindows(Parcel in) {
		super(in);
	}

	public StoreWindows(VasWindows base) {
		super(base);
		putWindow(VasWindows.Activities.PRODUCTS_LIST, VasWindows.Activities.PRODUCTS_LIST_WITH_CART);
		putWindow(VasWindows.Activities.PRODUCT_DETAILS, VasWindows.Activities.PRODUCT_DETAILS_WITH_CART);
	}

}
