/*
 * Profile tab on the action bar whose content fragment is RebelUserProfileFragment.
 */
package eu.pelravex.rebel.user.profile;

import android.support.v4.app.Fragment;

import com.actionbarsherlock.app.ActionBar;

import eu.pelravex.vas.user.profile.ProfileTitleBase;

class ProfileFragmentTab extends ProfileTitleBase {

    public ProfileFragmentTab(ActionBar actionBar) {
        super(actionBar);
    }

    @Override
	public Fragment createFragment(){
		return new RebelUserProfileFragment();
	}
    
}
