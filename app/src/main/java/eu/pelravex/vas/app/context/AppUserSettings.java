/*
 * User settings with no keys of their own beyond the Settings map, parcelled through
 * AppUserSettingsCreator.
 */
package eu.pelravex.vas.app.context;

import android.os.Parcel;
import android.os.Parcelable;

public class AppUserSettings extends Settings {

	public AppUserSettings() {

	}

	public AppUserSettings(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<AppUserSettings> CREATOR = new AppUserSettingsCreator();

}
