/*
 * Receives an already added fragment when a pane reuses it.
 */
package eu.pelravex.vas.fragments.pane;

import eu.pelravex.vas.fragments.BaseFragment;

public interface PaneCallback<F extends BaseFragment> {
	void onFragmentReady(F fragment);
}
