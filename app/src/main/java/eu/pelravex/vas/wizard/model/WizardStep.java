package eu.pelravex.vas.wizard.model;

import android.os.Parcelable;
import android.support.v4.app.Fragment;

import eu.pelravex.android.style.Named;

/**
 * A step of the wizard; creates the fragment shown for the step.
 * 
 * Must be {@link Named}, in order to be displayed.
 * 
 * @param <DataPackage>
 * @param <F>
 */
public interface WizardStep<DataPackage extends Parcelable, F extends Fragment & WizardStepFragment<DataPackage>>
		extends Named {
	/**
	 * Called each time the step is shown, so it should return a fresh fragment. The fragment must
	 * implement WizardStepFragment, which is checked again at runtime.
	 */
	F createFragment();
}
