/*
 * Lets the controller put a step's fragment on screen and read the fragment currently shown.
 */
package eu.pelravex.vas.wizard;

import android.support.v4.app.Fragment;

public interface WizardFragmentHost {

	void showFragment(final Fragment fragment);

	Fragment getCurrentFragment();
}
