/*
 * Dialog fragment that hands its lifecycle, saved state, activity results and dialog events to a
 * FragmentHelper. The helper is created in onCreate, after the base onCreate has found the
 * activity, and is then restored and initialized. Later lifecycle callbacks call the helper before
 * the base method, except onActivityResult, which calls the base first. Dialog events go to the
 * helper's DialogManager, and the name also comes from the helper.
 */
package eu.pelravex.vas.ui.dialog.select;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import eu.pelravex.android.dialog.DialogEvent;
import eu.pelravex.android.dialog.DialogListener;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.style.Named;
import eu.pelravex.vas.fragments.FragmentHelper;
import eu.pelravex.vas.fragments.FragmentHost;

public class PresenterDialogFragment extends BaseDialogFragment implements DialogListener, Named, FragmentHost, DialogHost {

	private FragmentHelper presenter;

	/**
	 * Creates the helper once; later calls keep the existing instance.
	 */
	private void ensurePresenter() {
		if (presenter == null)
			presenter = createPresenter();
	}

	@Override
	public void refresh() {
		// Refreshing closes this window. With no dialog the fragment is embedded, so back goes to
		// the activity.
		if (getDialog() != null)
			getDialog().cancel();
		else
			getBaseActivity().onBackPressed();
	}

	@Override
	public Fragment getFragment() {
		return this;
	}

	@Override
	public void startForResult(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
	}

	@Override
	public void initState(Bundle savedInstanceState) {
	}

	@Override
	public void onDialogEvent(DialogEvent event, DialogFragment fragment) {
		getDialogHost().onDialogEvent(event, fragment);
	}

	@Override
	public String getName() {
		return getPresenter().getName();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		getPresenter().getWindowsController().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ensurePresenter();
		// State is restored before initialization so the helper starts from the saved values.
		// savedInstanceState is null on first creation.
		presenter.restoreState(savedInstanceState);
		presenter.ensureInitialized();
		presenter.initialize(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		presenter.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		presenter.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		presenter.onResume();
		super.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		presenter.saveToBundle(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		presenter.onStart();
		super.onStart();
	}

	@Override
	public void onStop() {
		presenter.onStop();
		super.onStop();
	}

	@Override
	public void commitPendingFragments() {
	}

	/**
	 * Uses getBaseActivity(), which is set in onAttach, so this must not run before the fragment
	 * is attached.
	 */
	protected FragmentHelper createPresenter() {
		return new DialogPresenter(this, getBaseActivity().getWindowCaller(), getBaseActivity());
	}

	@Override
	public DialogManager getDialogHost() {
		return presenter.getDialogHost();
	}

	public FragmentHelper getPresenter() {
		return presenter;
	}

}
