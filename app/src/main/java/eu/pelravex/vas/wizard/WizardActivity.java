/*
 * Hosts a wizard: it builds the step graph through the subclass's buildGraph, keeps the resulting
 * controller in a retained fragment so it outlives activity re-creation, and shows each step's
 * fragment in a container with a back-stack entry. The controller reports back through
 * onStepChanged, which relabels the previous and next buttons and updates the progress view. The
 * next button calls goForward, while the previous button and system back both go through
 * onBackPressed. The retained fragment attaches the activity as host and listener in
 * onActivityCreated and detaches it in onDetach. Navigation requested while paused waits until
 * onResume.
 */
package eu.pelravex.vas.wizard;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.actionbarsherlock.app.SherlockFragmentActivity;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.android.utils.parcel.ParcelEntry;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.base.components.HomeAsUpEnabledActivity;
import eu.pelravex.vas.style.ViewStyles;
import eu.pelravex.vas.ui.widget.progresswithsteps.ProgressStepsView;
import eu.pelravex.vas.ui.widget.progresswithsteps.ProgressViewFactory;
import eu.pelravex.vas.wizard.model.HasWizardController;
import eu.pelravex.vas.wizard.model.StepGraph;
import eu.pelravex.vas.wizard.model.WizardBuilder;
import eu.pelravex.vas.wizard.model.WizardController;
import eu.pelravex.vas.wizard.model.WizardStep;

import java.util.ArrayList;
import java.util.List;

public abstract class WizardActivity<DataPackage extends Parcelable> extends HomeAsUpEnabledActivity implements
		HasWizardController<DataPackage>, WizardFragmentHost, WizardListener<DataPackage> {
	private ProgressStepsView progressView;
	private Button nextButton;
	private Button previousButton;
	private ViewGroup mainView;
	/**
	 * Set when navigation was requested while the activity was not resumed, and checked in
	 * onResume.
	 */
	private boolean pendingNavigation;
	/**
	 * True only between onResume and onPause.
	 */
	private boolean resumed;

	/**
	 * Found by tag in initState or created in configureTransaction. It must be set before
	 * getController is used.
	 */
	RetainFragment<DataPackage> retainFragment;

	private void setupProgress(final ViewGroup outter) {
		progressView = ProgressViewFactory.create(this, getWindowStyle(), outter, getSupportActionBar());
		progressView.setupLayout().setId(AppResourceIds.IdRes.wizard_step_view);
	}

	/**
	 * With initStep true the controller clears its steps and choices and starts again from the
	 * first step. Otherwise it starts only when its step stack is empty, so a wizard restored
	 * mid-way keeps its position.
	 */
	private void updateNavigation(final boolean initStep) {
		getNavButtons().setVisibility(View.VISIBLE);
		
		if (initStep) {
			getWizardController().reset();
		}
		else {
			getWizardController().ensureStarted();
		}
	}

	private View getNavButtons() {
		return findViewById(AppResourceIds.IdRes.wizard_nav_buttons);
	}

	@Override
	public void onCancelled() {
		finish();
	}

	protected void callSuperBackPressed() {
		super.onBackPressed();
	}

	/**
	 * text of the next button on the last step
	 */
	protected int getConfirmText() {
		return AppResourceIds.StringIds.confirm;
	}

	protected abstract DataPackage createData();

	protected ProgressStepsView getProgress() {
		return progressView;
	}

	/**
	 * Navigation shows a step through a fragment transaction commit, so while the activity is not
	 * resumed it is postponed until the next onResume.
	 */
	protected void updateNavigationWhenResumed() {
		if (resumed)
			updateNavigation(false);
		else
			pendingNavigation = true;
	}

	/**
	 * Shows the buttons and restarts the wizard from its first step, discarding every choice made
	 * so far.
	 */
	protected void showNavButtons() {
		updateNavigation(true);
	}

	protected void hideNavButtons() {
		getNavButtons().setVisibility(View.GONE);
	}

	@Override
	public Fragment getCurrentFragment() {
		// Returns whichever fragment occupies the container, which is the step last committed by
		// showFragment.
		return getSupportFragmentManager().findFragmentById(getFragmentContainerId());
	}

	protected DataPackage getData() {
		return getWizardController().getData();
	}

	protected ViewGroup getMainView() {
		return mainView;
	}

	/* ========== Hidden API ========== */

	/** builds the step graph used by the wizard controller */
	protected abstract StepGraph<DataPackage> buildGraph(final WizardBuilder<DataPackage> builder);

	@Override
	public void initState(final Bundle state) {
		// This tag must match the one used in configureTransaction, or the controller is lost after
		// re-creation.
		retainFragment = ObjectUtils.uncheckedCast(getSupportFragmentManager().findFragmentByTag("WizardActivity:retain"));
	}

	/* ========== WizardFragmentHost implementation ========== */

	@Override
	public void showFragment(final Fragment fragment) {
		// Each step replaces the previous one and adds a back-stack entry, so popping the back
		// stack brings back the previous step's fragment.
		getSupportFragmentManager().beginTransaction().replace(getFragmentContainerId(), fragment, "WizardActivity:step_fragment")
				.addToBackStack(null).commit();
	}

	@Override
	protected void configureTransaction(final FragmentTransaction transaction) {
		// The new fragment builds its controller in its own onCreate, so getWizardController
		// cannot be used before that has run.
		this.retainFragment = new RetainFragment<DataPackage>();
		transaction.add(retainFragment, "WizardActivity:retain");
	}

	/* ========== WizardListener implementation ================ */

	@Override
	public void onStepChanged(final WizardStep<DataPackage, ?> step, final boolean firstStep, final boolean lastStep, final int stepPosition) {
		// Re-enables next on every step change, because a step may have disabled it through
		// setNextEnabled.
		setNextEnabled(true);
		
		// On the first step, previous reads cancel, because goBack refuses with a single step on
		// the stack and the press then leaves the wizard.
		previousButton.setText(firstStep ? AppResourceIds.StringIds.cancel : AppResourceIds.StringIds.back);
		nextButton.setText(lastStep ? getConfirmText() : AppResourceIds.StringIds.proceed);
		
		// set the title of the step only if the progress view
		// does not show the step names
		if (!progressView.usesNames())
			setTitle(step.getName());
		
		// The position comes from the graph depth of the step, and the names are every step name
		// in the order the builder added them.
		progressView.setProgress(getWizardController().getStepCount(), stepPosition, retainFragment.controller.getStepNames());
	}

	@Override
	public void setNextText(final CharSequence text) {
		// A null text falls back to the string of getConfirmText.
		nextButton.setText(text != null ? text : getString(getConfirmText()));
	}

	@Override
	public void setNextEnabled(final boolean enabled) {
		nextButton.setEnabled(enabled);
	}

	@Override
	public WizardController<DataPackage> getWizardController() {
		return retainFragment.controller;
	}

	@Override
	protected int getLayoutId() {
		return AppResourceIds.LayoutIds.wizard;
	}

	@Override
	public void onBackPressed() {
		// goBack returns true only with more than one step on the stack. In that case it has
		// already told the step fragment and popped the step and its choice before the framework
		// back press runs.
		final boolean handled = getWizardController().goBack();

		// When the controller did not handle the press, the call goes through
		// callSuperBackPressed, which subclasses can override. When it did, the framework back
		// press pops the entry added by showFragment.
		if (!handled)
			callSuperBackPressed();
		else
			super.onBackPressed();
	}

	@Override
	protected void onCreate(final Bundle savedState) {
		super.onCreate(savedState);

		// basics init
		mainView = (ViewGroup) findViewById(AppResourceIds.IdRes.wizard_main);
		setupProgress(mainView);
		nextButton = (Button) findViewById(AppResourceIds.IdRes.wizard_next);
		// Next does not advance by itself: goForward passes the controller to the current step
		// fragment's onStepForward, which decides whether and what to choose.
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				getWizardController().goForward();
			}
		});

		previousButton = (Button) findViewById(AppResourceIds.IdRes.wizard_previous);
		previousButton.setOnClickListener(new BackClickListener(this));

		// style components
		ViewStyles.applyActionBar(getWindowStyle(), mainView);

		final StyleNode nav_button = getWindowStyle().child("NavigationButtons");
		nav_button.getStyleable(BackgroundStyle.class).apply(getNavButtons());

		nav_button.child("Prev").getStyleable(TextColorStyle.class).apply(previousButton);
		nav_button.child("Next").getStyleable(TextColorStyle.class).apply(nextButton);
	}

	@Override
	protected void onResume() {
		super.onResume();

		this.resumed = true;

		// Replays navigation requested while paused. resumed is already true here, so the call
		// runs updateNavigation at once.
		if (pendingNavigation)
			updateNavigationWhenResumed();
	}

	@Override
	protected void onPause() {
		// Cleared before super.onPause, so any navigation requested from this point on is
		// deferred.
		this.resumed = false;

		super.onPause();
	}

	/** retained fragment holding the wizard controller */
	public static class RetainFragment<DataPackage extends Parcelable> extends eu.pelravex.vas.fragments.RetainFragment {

		// data
		WizardController<DataPackage> controller;

		// state
		private boolean needsInit = true;

		// attach
		@Override
		public void onActivityCreated(final Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);

			// setListener immediately calls updateProgress, so the buttons and progress are
			// redrawn for a step that survived re-creation.
			controller.setFragmentHost(getWizardActivity());
			controller.setListener(getWizardActivity());
		}

		@Override
		public void onCreate(final Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			// needsInit turns false after the first build, so a later onCreate on the same
			// instance keeps the existing controller and its stacks.
			if (needsInit) {
				// (re)create wizard controller
				WizardBuilder<DataPackage> builder = StepGraph.newBuilder();
				final StepGraph<DataPackage> model = getWizardActivity().buildGraph(builder);

				// On a fresh start the data comes from createData and there are no choices. After
				// a restore, the controller replays the saved choices from the start step to
				// rebuild its step stack.
				this.controller = new WizardController<DataPackage>(model, notifyRestored(savedInstanceState),
						restoreChoices(savedInstanceState));
				needsInit = false;
			}
		}

		@Override
		public void onDetach() {
			super.onDetach();

			// While detached, listener callbacks are skipped, and showing a step would throw
			// IllegalStateException from the controller's host check.
			controller.setFragmentHost(null);
			controller.setListener(null);
		}

		@Override
		protected void onRestoreState(final Bundle savedState) {
			/* NOOP */
		}

		@Override
		public void onSaveInstanceState(final Bundle outState) {
			// Saves only the data package and the choices, since the step stack can be derived
			// from the choices.
			outState.putParcelable("WizardActivity:DATA_PACKAGE", controller.getData());
			outState.putParcelableArrayList("WizardActivity:WIZARD_CHOICES", new ArrayList<ParcelEntry<?>>(
					controller.getChoices()));
		}

		@Override
		public SherlockFragmentActivity getSherlockActivity() {
			return getWizardActivity();
		}

		@SuppressWarnings("unchecked")
		public WizardActivity<DataPackage> getWizardActivity() {
			return ObjectUtils.uncheckedCast(getActivity());
		}

		private DataPackage notifyRestored(final Bundle savedState) {
			// A null state means there is nothing to restore, so the subclass supplies fresh data.
			if (savedState == null)
				return getWizardActivity().createData();

			return savedState.<DataPackage> getParcelable("WizardActivity:DATA_PACKAGE");
		}

		private List<ParcelEntry<?>> restoreChoices(final Bundle savedState) {
			if (savedState == null)
				return null;

			return savedState.<ParcelEntry<?>> getParcelableArrayList("WizardActivity:WIZARD_CHOICES");
		}
	}
}
