/*
 * Supplies a content fragment, which FragmentVisibilityListener starts and stops.
 */
package eu.pelravex.vas.ui;

import eu.pelravex.vas.fragments.content.ContentFragment;

public interface FragmentProvider {
	ContentFragment getContentFragment();
}
