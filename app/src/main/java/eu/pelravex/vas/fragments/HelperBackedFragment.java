/*
 * Presenter fragment whose view helper is a TextErrorFragment built on this fragment, which must
 * itself serve as that helper's ErrorSource.
 */
package eu.pelravex.vas.fragments;

import eu.pelravex.vas.fragments.content.ErrorContentFragment;
import eu.pelravex.vas.fragments.content.TextErrorFragment;

/**
 * Presenter fragment backed by a TextErrorFragment view helper.
 *
 */
public abstract class HelperBackedFragment extends PresenterFragment implements TextErrorFragment.ErrorSource {

	@Override
	protected ErrorContentFragment createHelper() {
		return new TextErrorFragment(this);
	}

}
