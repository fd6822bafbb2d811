/*
 * Base for step fragments that reach the wizard controller through a HasWizardController component
 * obtained from getComponent. getWizardController, getController and getData each follow that
 * chain on every call, so the fragment keeps no controller reference of its own. After its
 * activity is created it asks FragmentUtils.requireComponent for that component.
 */
package eu.pelravex.vas.wizard;

import android.os.Bundle;
import android.os.Parcelable;

import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.fragments.FragmentUtils;
import eu.pelravex.vas.wizard.model.HasWizardController;
import eu.pelravex.vas.wizard.model.WizardController;
import eu.pelravex.vas.wizard.model.WizardStepFragment;

public abstract class WizardFragment<DataPackage extends Parcelable> extends BaseFragment implements
		HasWizardController<DataPackage>, WizardStepFragment<DataPackage> {

	private HasWizardController<DataPackage> onLocationSelected() {
		return getComponent(HasWizardController.class);
	}

	/* ==================== API ================= */

	@Override
	public WizardController<DataPackage> getWizardController() {
		return onLocationSelected().getWizardController();
	}

	public WizardController<DataPackage> getController() {
		return getWizardController();
	}

	protected DataPackage getData() {
		return getController().getData();
	}

	/* ================= Hidden API ==================== */

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		FragmentUtils.requireComponent(this, HasWizardController.class);
	}
}
