/*
 * Window table for the app: it adds two activity descriptors and one fragment name to the base
 * windows, and it sends the framework's profile and account windows to this app's profile
 * activity. Instances can be written to a Parcel and rebuilt through CREATOR and the Parcel
 * constructor.
 */
package eu.pelravex.rebel.system.windows;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.rebel.access.authentication.RebelNewUserRegisterActivity;
import eu.pelravex.rebel.user.profile.RebelUserProfileActivity;
import eu.pelravex.vas.windows.NamedWindow;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.WindowDescriptor;

import java.util.Collection;

public class RebelWindows extends VasWindows {

	/**
	 * Parcelable entry point; it builds instances of this class through GenericParcelableCreator.
	 */
	public static final Parcelable.Creator<RebelWindows> CREATOR = new GenericParcelableCreator<RebelWindows>(RebelWindows.class);

	public RebelWindows(Collection<WindowDescriptor> extraWindowDescriptors) {
		// The extra descriptors go through fromCollection before any mapping below is added.
		super(fromCollection(extraWindowDescriptors));
		// The framework's USER_PROFILE and USER_ACCOUNT windows both point to the same
		// RebelUserProfileActivity, so opening either one shows the tabbed profile screen.
		putWindow(VasWindows.Activities.USER_PROFILE, Activities.USER_PROFILE);
		putWindow(VasWindows.Activities.USER_ACCOUNT, Activities.USER_PROFILE);
	}

	/**
	 * Used when rebuilding from a Parcel; the window state is restored by the superclass alone.
	 */
	public RebelWindows(Parcel parcel) {
		super(parcel);
	}

	/**
	 * Each constant pairs a window name with the activity class that shows it.
	 */
	public enum Activities implements WindowDescriptor {
		NEW_USER_REGISTER(RebelNewUserRegisterActivity.class),
		USER_PROFILE(RebelUserProfileActivity.class);

        private Class<? extends Activity> activityClass;

        Activities(Class<? extends Activity> activityClass) {
            this.activityClass = activityClass;
        }

		@Override
		public Class<? extends Activity> getActivityClass() {
			return activityClass;
		}

		@Override
		public String getWindowName() {
			// The name comes from VasWindows.enumName applied to the constant.
			return VasWindows.enumName(this);
		}

	}

	public enum Fragments implements NamedWindow {
		NEW_USER_REGISTER;

		@Override
		public String getWindowName() {
			// Fragment windows take their names from fragmentName instead of enumName.
			return fragmentName(this);
		}
	}

}
