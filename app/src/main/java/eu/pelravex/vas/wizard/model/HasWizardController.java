/*
 * Lets step fragments find the wizard controller through whichever component implements it, such
 * as WizardActivity.
 */
package eu.pelravex.vas.wizard.model;

import android.os.Parcelable;

public interface HasWizardController<DataPackage extends Parcelable> {
	WizardController<DataPackage> getWizardController();
}
