/*
 * Base fragment that pairs a view helper with a presenter from OperationScreenFactory. The helper
 * toggles content and progress and holds the error container. onCreate creates the helper before
 * the presenter because createPresenter reads getViewHelper(). onViewCreated binds the helper to
 * the view and then styles its error area. Subclasses replace either part by overriding
 * createHelper or createPresenter.
 */
package eu.pelravex.vas.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.R;
import eu.pelravex.vas.fragments.content.ContentHolder;
import eu.pelravex.vas.fragments.content.ErrorContentFragment;
import eu.pelravex.vas.operations.EventFilteringOperation;
import eu.pelravex.vas.operations.OperationResult;
import eu.pelravex.vas.operations.OperationResultEvent;
import eu.pelravex.vas.operations.OperationScreenFactory;

public abstract class PresenterFragment extends BaseFragment {

	private ErrorContentFragment helper;
	private EventFilteringOperation<OperationResultEvent, OperationResult> presenter;

	protected EventFilteringOperation<OperationResultEvent, OperationResult> getPresenter() {
		return presenter;
	}

	protected ErrorContentFragment createHelper() {
		return new ErrorContentFragment();
	}

	/**
	 * Style subtree for the error area, read from the window style sheet's ErrorContent child.
	 */
	protected StyleNode getErrorStyle() {
		return getStyleSheet().child("ErrorContent");
	}

	/**
	 * Container id passed to bindView; subclasses override it to bind a different container.
	 */
	protected int getLayoutId() {
		return ContentHolder.defaultContainerId;
	}

	public ErrorContentFragment getViewHelper() {
		return helper;
	}

	/**
	 * Both setters need onCreate to have run, because helper is null before then.
	 */
	protected void setProgressVisible(boolean visible) {
		helper.setProgressShown(visible);
	}

	protected void setContentVisible(boolean visible) {
		helper.setContentShown(visible);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before createPresenter: the default presenter and PaginatedListFragment's both
		// read the helper.
		helper = createHelper();
		presenter = createPresenter();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The view is bound first, so the holder's error container can be styled below.
		helper.bindView(view, getLayoutId());

		StyleNode styleNode = getErrorStyle();
		ViewGroup errorContent = getViewHelper().getErrorHolder().getErrorContainer();
		// The "ErrorContent" style gives the error container's background and the text colours of
		// the message and the button in it. A layout may have no error container, and then none of
		// them.
		styleNode.getStyleable(BackgroundStyle.class).apply(errorContent);
		// The message and the button are looked up by fixed ids in this fragment's own view.
		styleNode.child("Text").getStyleable(TextColorStyle.class).apply(view.findViewById(R.id.fragment_error_message));
		styleNode.child("Button").getStyleable(TextColorStyle.class).apply(view.findViewById(R.id.fragment_error_button));
	}

	protected EventFilteringOperation<OperationResultEvent, OperationResult> createPresenter() {
		return OperationScreenFactory.create(getFragmentHelper(), this, getViewHelper());
	}
}
