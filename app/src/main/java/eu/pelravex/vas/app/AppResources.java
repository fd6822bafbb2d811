/*
 * Maps a plural resource id to the plural id to use in its place, so an app type can swap wording
 * while callers keep asking for the same id. The default constructor seeds the cart item amount
 * entry mapped to itself, subclasses replace entries with setAmount, and the table travels through
 * a Parcel as a SparseArray.
 */
package eu.pelravex.vas.app;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.R;

public class AppResources implements Parcelable {

	public static final Parcelable.Creator<AppResources> CREATOR = new GenericParcelableCreator<AppResources>(AppResources.class);

	private SparseArray<Integer> amounts = new SparseArray<Integer>(50);

	public AppResources() {
		initDefaults();
	}

	public AppResources(Parcel in) {
		// Restoring from a Parcel skips initDefaults, so the entries are exactly those
		// writeToParcel stored.
		amounts = ObjectUtils.uncheckedCast(in.readSparseArray(Integer.class.getClassLoader()));
	}

	private void initDefaults() {
		putAmount(R.plurals.cart_item_amount);
	}

	private void putAmount(int amountId) {
		amounts.put(amountId, amountId);
	}

	public int getAmount(int amountId) {
		// An id with no entry yields -1 rather than the requested id itself.
		return amounts.get(amountId, -1);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSparseArray(ObjectUtils.uncheckedCast(amounts));
	}

	protected final void setAmount(int id, int mappedId) {
		amounts.put(id, mappedId);
	}

}
