package eu.pelravex.vas.fragments;

import android.support.v4.app.Fragment;

import eu.pelravex.vas.base.components.BaseHost;

public interface FragmentHost extends BaseHost {
	/**
	 * Components use the returned fragment for its tag, hash code, parent and child fragment
	 * manager.
	 */
	Fragment getFragment();
}
