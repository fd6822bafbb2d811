/*
 * Fragment-side controller built on BaseComponent. It takes the window caller and activity from
 * the fragment and creates dialogs on the fragment's child fragment manager. It shares the
 * activity controller's event source, integer actions, action hub and, for nested fragments,
 * windows manager instead of owning them. It also derives a per-fragment name from the fragment's
 * tag and hash code and keeps that hash across saved state.
 */
package eu.pelravex.vas.fragments;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.event.Consumer;
import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.vas.actions.ActionSubscriber;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.base.components.BaseComponent;
import eu.pelravex.vas.windows.launch.WindowIntentFactory;
import eu.pelravex.vas.windows.launch.WindowStarterImpl;
import eu.pelravex.operations.event.OperationMessage;

import java.util.concurrent.Executor;

public class FragmentHelper extends BaseComponent {
	/**
	 * Set on first use from the fragment's hash code and saved to the bundle, so names derived
	 * from it stay the same after the fragment is recreated with a new hash.
	 */
	private String taggingHash = null;

	public FragmentHelper(BaseFragment fragment) {
		this(fragment, fragment.getBaseActivity().getWindowCaller(), fragment.getBaseActivity());
	}

	public FragmentHelper(
			FragmentHost fragment
			, WindowIntentFactory windowsController
			, BaseActivity baseActivity
	) {
		super(fragment, windowsController, baseActivity);
	}

	@Override
	protected DialogManager createDialog(Executor uiBoundExecutor) {
		// The child fragment manager ties the dialogs to this fragment rather than to the
		// activity.
		android.support.v4.app.FragmentManager fragmentManager = getFragmentHost().getFragment().getChildFragmentManager();
		return new DialogManager(fragmentManager, uiBoundExecutor);
	}

	public String getTagName(String itemTag) {
		if (taggingHash == null)
			taggingHash = String.valueOf(getFragmentHost().getFragment().hashCode());

		// Result is itemTag + fragment tag + hash. For example, item "PAGING_FRAGMENT", tag "list"
		// and hash 123 give "PAGING_FRAGMENTlist123"; a null tag appends the text "null".
		return itemTag + getFragmentHost().getFragment().getTag() + taggingHash;
	}

	@Override
	protected void restoreFromBundle(Bundle source) {
		// Replaces the hash with the saved one, or null when none was saved, in which case
		// getTagName computes a fresh one.
		taggingHash = source.getString("FragmentHelper:TAGGING_HASH_CODE");
		super.restoreFromBundle(source);
	}

	@Override
	public void saveToBundle(Bundle target) {
		if (taggingHash != null)
			target.putString("FragmentHelper:TAGGING_HASH_CODE", taggingHash);
		super.saveToBundle(target);
	}

	@Override
	public Source<OperationMessage<ActionType>> createEventSource() {
		return getBaseActivity().getController().createEventSource();
	}

	@Override
	public String getName() {
		return getTagName("");
	}

	@Override
	protected ActionSubscriber<Integer, Integer> createIntegerActions() {
		return getBaseActivity().getController().createIntegerActions();
	}

	public BaseActivity getBaseActivity() {
		return (BaseActivity) super.getSherlockActivity();
	}

	public FragmentHost getFragmentHost() {
		return (FragmentHost) super.getComponentHost();
	}

	@Override
	protected ActionSubscriber<ActionType, Object> createActionHandlerMap() {
		return getBaseActivity().getController().getActionHub();
	}

	@Override
	protected Consumer<? super LifecycleEvent> createLifecycleObserver() {
		return new HelperLifecycleListener(this);
	}

	@Override
	public SherlockFragmentActivity getSherlockActivity() {
		return getBaseActivity();
	}

	@Override
	protected WindowStarterImpl createWindowsManager() {
		// Top-level fragments use the default windows manager; nested fragments take one from the
		// activity's controller.
		return getFragmentHost().getFragment().getParentFragment() == null ?
				super.createWindowsManager() :
				getBaseActivity().getController().getWindowsManager();
	}

	@Override
	public eu.pelravex.vas.base.components.FragmentHost getComponentHost() {
		return getFragmentHost();
	}
}
