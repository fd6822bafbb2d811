/*
 * Host activity that keeps the profile fragment last registered through setContent and lets it
 * intercept back presses; reload goes up through onHomeUp.
 */
package eu.pelravex.vas.user.profile;

import eu.pelravex.vas.base.components.HomeAsUpEnabledActivity;
import eu.pelravex.vas.fragments.Cancellable;
import eu.pelravex.vas.fragments.FragmentUtils;

public class BaseMultiModeActivity extends HomeAsUpEnabledActivity implements ProfileNavigator {
    private Cancellable fragment;

    @Override
    public void setContent(Cancellable fragment) {
        this.fragment = fragment;
    }

    @Override
    public void reload() {
        onHomeUp();
    }

    @Override
    public void onBackPressed() {
        // The back press is consumed when FragmentUtils.canCancel accepts the registered content;
        // otherwise the default back handling runs.
        if (!FragmentUtils.canCancel(this.fragment)) {
            super.onBackPressed();
        }

    }
}
