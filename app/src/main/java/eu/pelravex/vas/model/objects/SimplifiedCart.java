/*
 * Concrete cart of AbsSimplifiedCart.Entry rows: binds the Entries table to the parent's
 * setEntries and gives the parent Entry.CREATOR for parcel reading.
 */
package eu.pelravex.vas.model.objects;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.model.convert.DataTableMethod;

import java.util.List;

public class SimplifiedCart extends AbsSimplifiedCart<SimplifiedCart, AbsSimplifiedCart.Entry> {
	public static final Parcelable.Creator<SimplifiedCart> CREATOR		= new GenericParcelableCreator<SimplifiedCart>(SimplifiedCart.class);

	public SimplifiedCart() {
		super();
	}

	public SimplifiedCart(Parcel parcel) {
		super(parcel, Entry.CREATOR);
	}

	@Override
	@DataTableMethod(type = Entry.class, table = "Entries")
	public void setEntries(List<Entry> entries) {
		super.setEntries(entries);
	}
}
