/*
 * Pane callback that hands its stored value to a reused fragment only if that fragment accepts it;
 * dispatch can be overridden.
 */
package eu.pelravex.vas.fragments.pane;

import eu.pelravex.vas.fragments.BaseFragment;

public class PaneDispatcher<D, F extends BaseFragment & PaneFilter<D>> implements PaneCallback<F> {
	private D value;

	public PaneDispatcher(D value) {
		this.value = value;
	}

	@Override
	public void onFragmentReady(F fragment) {
		if (fragment.accepts(value)) {
			dispatch(fragment);
		}
	}

	protected void dispatch(F fragment) {
		fragment.update(value);
	}
}
