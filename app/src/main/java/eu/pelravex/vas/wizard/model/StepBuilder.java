package eu.pelravex.vas.wizard.model;

import android.os.Parcelable;

/**
 * Use this when configuring a wizard model.
 */
public interface StepBuilder<DataPackage extends Parcelable> {

	/**
	 * Returns the graph being built, shared by all builders of one wizard.
	 */
	public StepGraph<DataPackage> getGraph();

	/**
	 * Used to create a path from the current step to another, taken
	 * regardless of the choice made.
	 */
	public StepBuilder<DataPackage> then(WizardStep<DataPackage, ?> next);
}
