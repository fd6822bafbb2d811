package eu.pelravex.vas.wizard.model;

import android.os.Parcelable;

/**
 * Implemented by the fragments of wizard steps; called when the wizard moves
 * forward or back from the step.
 */
public interface WizardStepFragment<DataPackage extends Parcelable> {
	/**
	 * The controller advances only if this method calls choose or continueWithoutChoice.
	 */
	void onStepForward(final WizardController<DataPackage> controller);

	/**
	 * Called before the controller pops this step and its choice.
	 */
	void onStepBack(final WizardController<DataPackage> controller);
}
