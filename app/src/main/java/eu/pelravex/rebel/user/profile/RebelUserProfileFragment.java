/*
 * Profile fragment that shows a ReadOnlyProfileForm when viewing and an EditableProfileForm when
 * editing. A profile counts as valid when its first name is set. In view mode the menu only offers
 * an edit item when there is data.
 */
package eu.pelravex.rebel.user.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import eu.pelravex.rebel.R;
import eu.pelravex.vas.ui.TileBinder;
import eu.pelravex.vas.user.profile.ProfileFormBuilder;
import eu.pelravex.vas.user.profile.UserProfileFragment;
import eu.pelravex.vas.user.profile.ViewMode;
import eu.pelravex.vas.user.profile.model.UserProfile;

public class RebelUserProfileFragment extends UserProfileFragment {

	@Override
	protected boolean isProfileValid(UserProfile userProfile) {
		// Only the first name is checked; the other fields do not affect validity.
		return userProfile.getField(RebelProfileFields.FIRST_NAME) != null;
	}

	protected ProfileFormBuilder<?> onLocationSelected() {
		return new EditableProfileForm();
	}

	protected ProfileFormBuilder<?> registerWithActivity() {
		// createViewContent uses this form, so the view screen shows the discounts as plain text.
		return new ReadOnlyProfileForm();
	}

    @Override
    protected boolean isEditable() {
        return false;
    }

    @Override
	protected TileBinder createViewContent() {
		// A new read-only form is built on each call.
		return registerWithActivity();
	}

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // View mode replaces the superclass menu entirely: the edit item is added only when
        // hasData() is true, and otherwise the menu stays empty.
        if (getMode().equals(ViewMode.VIEW)) {
            if (hasData()) {
                addEditMenuItem(menu);
            }
        } else {
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without being attached, since the fragment's container attaches
        // the returned view itself.
        return inflater.inflate(R.layout.basic_user_profile_fragment, container, false);
    }

    @Override
	protected TileBinder createEditContent() {
        // A new editable form is built on each call.
        return onLocationSelected();
	}

}
