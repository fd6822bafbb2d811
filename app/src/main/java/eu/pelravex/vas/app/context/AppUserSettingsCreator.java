/*
 * Recreates AppUserSettings from a Parcel for Android's Parcelable mechanism; createFromParcel and
 * newArray delegate to create and createArray, which other classes in the package can also call
 * directly.
 */
package eu.pelravex.vas.app.context;

import android.os.Parcel;
import android.os.Parcelable;

final class AppUserSettingsCreator implements Parcelable.Creator<AppUserSettings> {
	public AppUserSettings create(Parcel in) {
		return new AppUserSettings(in);
	}

	public AppUserSettings[] createArray(int size) {
		return new AppUserSettings[size];
	}

	@Override
	public AppUserSettings createFromParcel(Parcel in) {
		return create(in);
	}

	@Override
	public AppUserSettings[] newArray(int size) {
		return createArray(size);
	}
}
