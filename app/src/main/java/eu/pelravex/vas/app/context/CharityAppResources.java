/*
 * Resources for charity apps: the base constructor maps the cart item amount plural to itself,
 * then this constructor overwrites that entry with the charity variant. A restored instance gets
 * its entries only from the Parcel.
 */
package eu.pelravex.vas.app.context;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.R;
import eu.pelravex.vas.app.AppResources;

public class CharityAppResources extends AppResources {

	public static final Parcelable.Creator<CharityAppResources> CREATOR = new GenericParcelableCreator<CharityAppResources>(CharityAppResources.class);

	public CharityAppResources() {
		super();
		setAmount(R.plurals.cart_item_amount, R.plurals.cart_item_amount_charity);
	}

	public CharityAppResources(Parcel in) {
		super(in);
	}

}
