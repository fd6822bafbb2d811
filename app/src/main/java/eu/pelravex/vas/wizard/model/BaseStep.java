/*
 * Stores a step's display name for subclasses, which supply createFragment. The builder copies
 * this name into the graph's step names when the step is added.
 */
package eu.pelravex.vas.wizard.model;

import android.os.Parcelable;
import android.support.v4.app.Fragment;

/**
 * base step holding the step name.
 */
public abstract class BaseStep<DataPackage extends Parcelable, F extends Fragment & WizardStepFragment<DataPackage>>
		implements WizardStep<DataPackage, F> {
	private String name;

	protected BaseStep(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}
}
