/*
 * Receives step changes and cancellation from the controller, along with the next-button controls
 * inherited from NavigationListener.
 */
package eu.pelravex.vas.wizard;

import android.os.Parcelable;

import eu.pelravex.vas.wizard.model.WizardStep;

public interface WizardListener<DataPackage extends Parcelable> extends NavigationListener {

	void onStepChanged(WizardStep<DataPackage, ?> currentStep, boolean isFirstStep, boolean isLastStep, int position);

	void onCancelled();
}
