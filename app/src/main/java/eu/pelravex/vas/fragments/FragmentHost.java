/*
 * Narrows the base component host so helpers can reach the underlying support Fragment.
 */
package eu.pelravex.vas.fragments;

import android.support.v4.app.Fragment;

public interface FragmentHost extends eu.pelravex.vas.base.components.FragmentHost {
	Fragment getFragment();
}
