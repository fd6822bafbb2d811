/*
 * Base saved state that carries the enclosing state object through a Parcel with ParcelUtils.
 * Subclasses write their own data after calling super.writeToParcel, and read it after super(in),
 * so the two orders match.
 */
package eu.pelravex.android.utils.parcel;

import android.os.Parcel;
import android.os.Parcelable;

abstract public class AbsSavedState implements Parcelable {

	private final Parcelable superState;

	protected AbsSavedState(Parcel in) {
		this.superState = (Parcelable) ParcelUtils.readObject(in);
	}

	protected AbsSavedState(Parcelable superState) {
		this.superState = superState;

	}

	public final Parcelable getSuperState() {
		return superState;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeObject(superState, dest);
	}

}
