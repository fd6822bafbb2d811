package eu.pelravex.vas.wizard.model;

import android.os.Parcelable;
import android.support.v4.app.Fragment;

import eu.pelravex.android.utils.ObjectUtils;
import eu.pelravex.android.utils.parcel.ParcelEntry;
import eu.pelravex.vas.wizard.NavigationListener;
import eu.pelravex.vas.wizard.WizardFragmentHost;
import eu.pelravex.vas.wizard.WizardListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Holds the data package, the wizard model, the navigation stack and the
 * choices made so far. It also controls the steps being shown.
 * 
 * The wizard model is created with the {@link WizardBuilder}.
 * 
 * @param <DataPackage>
 */
public class WizardController<DataPackage extends Parcelable> implements NavigationListener {
	private StepGraph<DataPackage> graph;

	private DataPackage data;
	private WizardFragmentHost fragmentHost;
	private Stack<ParcelEntry<?>> choices;
	private Stack<WizardStep<DataPackage, ?>> steps = new Stack<WizardStep<DataPackage, ?>>();
	private WizardListener<DataPackage> listener;

	public WizardController(final StepGraph<DataPackage> graph, final DataPackage data,
			final List<ParcelEntry<?>> restoredChoices) {
		// An unset graph has no transitions, so no start step can be found.
		if (graph == null || graph.isUnset())
			throw new IllegalArgumentException("Wizard model cannot be null nor empty.");
		this.graph = graph;
		this.data = data;
		this.choices = new Stack<ParcelEntry<?>>();
		// Choices must be restored before restoreStack, which rebuilds the steps from them.
		restoreChoices(restoredChoices);
		restoreStack();
	}

	private void checkFragment(final Fragment fragment) {
		if (!(fragment instanceof WizardStepFragment<?>))
			throw new IllegalArgumentException("All wizard fragments should implement WizardStepFragment interface.");
	}

	private void showStep(final WizardStep<DataPackage, ?> step) {
		checkHost();

		final Fragment fragment = step.createFragment();

		fragmentHost.showFragment(fragment);
	}

	private void advance(final Object condition, final WizardStep<DataPackage, ?> step) {
		final WizardStep<DataPackage, ?> toReach = graph.resolveNext(step, condition);

		// With no matching transition, the wizard is cancelled; the listener (the activity)
		// finishes.
		if (toReach == null)
			notifyCancelled();
		else {
			// Shown before being pushed, so a missing host throws without leaving an unshown step
			// on the stack.
			showStep(toReach);
			pushStep(toReach);
		}
	}

	private void restoreChoices(final List<ParcelEntry<?>> restoredChoices) {
		if (restoredChoices != null)
			choices.addAll(restoredChoices);
	}

	private void pushStep(final WizardStep<DataPackage, ?> step) {
		steps.add(step);
	}

	private int getStepIndex(final WizardStep<DataPackage, ?> step) {
		return graph.getStepNumber(step);
	}

	/**
	 * Example: choices [a, b] give steps [start, next(start, a), next(that, b)], three in total.
	 */
	private void restoreStack() {
		// rebuild the navigation stack from the restored choices
		if (!choices.isEmpty()) {
			steps.push(graph.startStep());
			for (final ParcelEntry<?> choice : choices) {
				steps.push(graph.resolveNext(steps.peek(), choice.getValue()));
			}
		}
	}

	private void start() {
		final WizardStep<DataPackage, ?> step = graph.startStep();
		showStep(step);
		pushStep(step);

		updateProgress();
	}

	private boolean hasSteps() {
		return !steps.isEmpty();
	}

	private void checkHost() {
		if (fragmentHost == null)
			throw new IllegalStateException("Fragment replacer is not set!");
	}

	private void notifyCancelled() {
		if (listener != null)
			listener.onCancelled();
	}

	private void popStep() {
		steps.pop();
		choices.pop();
	}

	private void updateProgress() {
		if (listener != null && hasSteps()) {
			// firstStep means only the start step is on the stack. lastStep means the step has no
			// outgoing transitions.
			final boolean firstStep = steps.size() == 1;
			final WizardStep<DataPackage, ?> step = steps.peek();
			listener.onStepChanged(step, firstStep, !graph.hasNext(step), getStepIndex(step));
		}
	}

	private WizardStepFragment<DataPackage> getCurrentStepHost() {
		checkHost();
		final Fragment host = fragmentHost.getCurrentFragment();
		// Throws IllegalArgumentException when the current fragment is null or not a
		// WizardStepFragment.
		checkFragment(host);

		return ObjectUtils.uncheckedCast(host);
	}

	/* =========== hidden API ================ */

	public void ensureStarted() {
		if (!hasSteps()) {
			start();
		}
	}

	public void setFragmentHost(final WizardFragmentHost host) {
		this.fragmentHost = host;
	}

	public void setListener(final WizardListener<DataPackage> listener) {
		this.listener = listener;

		updateProgress();
	}

	/* ============= API ============== */

	@Override
	public void setNextText(final CharSequence text) {
		// Forwards to the listener, which must be set at this point.
		listener.setNextText(text);
	}

	@Override
	public void setNextEnabled(final boolean isEnabled) {
		listener.setNextEnabled(isEnabled);
	}

	/** restarts the wizard to its initial step */
	public void reset() {
		steps.clear();
		choices.clear();
		start();
	}

	/**
	 * Go to next step, passing the current {@link WizardController} to the
	 * current step fragment.
	 */
	public void goForward() {
		// This does not move the stack. Advancing happens only when the fragment calls choose or
		// continueWithoutChoice.
		getCurrentStepHost().onStepForward(this);
	}

	/**
	 * Go back to previous step, passing the current WizardController to the
	 * current step fragment.
	 * 
	 * @return true is the wizard navigated to previous step, false if the
	 *         wizard already reached the first step
	 */
	public boolean goBack() {
		// With one step or none, nothing is popped and the caller handles back itself.
		final boolean handled = steps.size() > 1;

		if (handled) {
			// The fragment is told before its step and choice are popped.
			getCurrentStepHost().onStepBack(this);
			popStep();
			updateProgress();
		}

		return handled;
	}

	/** if the current step takes no choice, continue */
	public void continueWithoutChoice() {
		// A null condition matches only transitions added with then(), whose value is null.
		choose(null);
	}

	public DataPackage getData() {
		return data;
	}

	public int getStepCount() {
		return graph.getStepTotal();
	}

	public String[] getStepNames() {
		return graph.getNames();
	}

	public List<ParcelEntry<?>> getChoices() {
		// A copy, so callers cannot change the choice stack.
		return new ArrayList<ParcelEntry<?>>(choices);
	}

	public void choose(final Object condition) {
		// The choice is recorded before advancing, so it is saved even if the wizard then cancels.
		choices.push(new ParcelEntry<Object>(condition));
		advance(condition, steps.peek());
		updateProgress();
	}
}
