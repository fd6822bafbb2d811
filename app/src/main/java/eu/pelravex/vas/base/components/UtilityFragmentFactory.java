/*
 * Supplies UtilityFragment.FACTORY, which BaseComponent passes to FragmentUtils.findOrAddFragment
 * to obtain the retained utility fragment.
 */
package eu.pelravex.vas.base.components;

import eu.pelravex.vas.fragments.Factory;

/**
 * Each call yields a new UtilityFragment.
 */
final class UtilityFragmentFactory implements Factory<UtilityFragment> {
	public UtilityFragment createFragment() {
		return new UtilityFragment();
	}

	@Override
	public UtilityFragment create() {
		return createFragment();
	}
}
