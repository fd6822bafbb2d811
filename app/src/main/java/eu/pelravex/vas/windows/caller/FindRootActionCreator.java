/*
 * Recreates FindRootAction from a parcel; since the class has no fields, nothing is read from the
 * source.
 */
package eu.pelravex.vas.windows.caller;

import android.os.Parcel;
import android.os.Parcelable;

final class FindRootActionCreator implements Parcelable.Creator<FindRootAction> {

	@Override
	public FindRootAction createFromParcel(Parcel source) {
		return new FindRootAction(source);
	}

	@Override
	public FindRootAction[] newArray(int size) {
		return new FindRootAction[size];
	}
}
