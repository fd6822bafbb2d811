/*
 * Tabbed profile activity with two tabs, profile first and address second, both tied to the
 * support action bar.
 */
package eu.pelravex.rebel.user.profile;

import eu.pelravex.vas.user.profile.AddressProfileTab;
import eu.pelravex.vas.user.profile.TitledTab;
import eu.pelravex.vas.user.profile.UserProfileTabbedActivity;
import eu.pelravex.vas.ui.tabs.TabEntry;
import eu.pelravex.vas.ui.tabs.TabItem;

import java.util.Arrays;
import java.util.List;

public class RebelUserProfileActivity extends UserProfileTabbedActivity {

	@Override
	protected List<? extends TabItem<TabEntry>> getTabs() {
		// List order sets tab order: ProfileFragmentTab comes before AddressProfileTab.
		return Arrays.asList(new TitledTab[] { new ProfileFragmentTab(getSupportActionBar()),
				new AddressProfileTab(getSupportActionBar()) });
	}

}
