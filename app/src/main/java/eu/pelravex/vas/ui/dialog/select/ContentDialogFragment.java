/*
 * Presenter dialog fragment that shows progress and content through an ErrorContentFragment
 * helper. The helper is created in onCreate and bound to the fragment's view in onViewCreated.
 * setBusy and setVisible use the helper, so onCreate must have run before either is called.
 */
package eu.pelravex.vas.ui.dialog.select;

import android.os.Bundle;
import android.view.View;

import eu.pelravex.vas.fragments.content.ContentHolder;
import eu.pelravex.vas.fragments.content.ErrorContentFragment;

public class ContentDialogFragment extends PresenterDialogFragment {

	private ErrorContentFragment presenter;

	protected void setBusy(boolean visible) {
		presenter.setProgressShown(visible);
	}

	protected void setVisible(boolean visible) {
		presenter.setContentShown(visible);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = createHelper();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		presenter.bindView(view, getStyleResId());
	}

	protected ErrorContentFragment createHelper() {
		return new ErrorContentFragment();
	}

	/**
	 * Id passed to the helper's bindView. Subclasses override it to point at another container.
	 */
	protected int getStyleResId() {
		return ContentHolder.defaultContainerId;
	}

}
