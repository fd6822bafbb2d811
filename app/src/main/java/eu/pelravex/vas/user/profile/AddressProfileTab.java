package eu.pelravex.vas.user.profile;

import android.support.v4.app.Fragment;

import com.actionbarsherlock.app.ActionBar;

import eu.pelravex.vas.R;
import eu.pelravex.vas.user.profile.address.AddressBookFragment;
import eu.pelravex.vas.utils.ResourceUtils;

/**
 * Tab titled from a string resource. It builds a new AddressBookFragment on each createFragment call.
 */
public class AddressProfileTab extends TitledTab {
    public AddressProfileTab(ActionBar actionBar) {
        super(actionBar);
    }

    @Override
    public Fragment createFragment() {
        return new AddressBookFragment();
    }

    @Override
    protected CharSequence getTitle() {
        return ResourceUtils.getString(R.string.address_tab_title);
    }
}
