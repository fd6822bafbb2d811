package eu.pelravex.vas.base.components;

import eu.pelravex.vas.fragments.FragmentFactory;

/**
 * Raw FragmentFactory; each call yields a new UtilityFragment.
 */
final class UtilityFragmentFactory implements FragmentFactory {
	public UtilityFragment createFragment() {
		return new UtilityFragment();
	}

	@Override
	public Object newInstance() {
		return createFragment();
	}
}
