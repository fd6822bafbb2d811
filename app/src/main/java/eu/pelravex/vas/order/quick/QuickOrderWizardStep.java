/*
 * Single wizard step whose getFragment builds a new QuickOrderFragment on each call.
 */
package eu.pelravex.vas.order.quick;

import android.support.v4.app.Fragment;

import eu.pelravex.vas.wizard.model.BaseStep;

public class QuickOrderWizardStep extends BaseStep {

    protected QuickOrderWizardStep(String name) {
        super(name);
    }

    public QuickOrderFragment createFragment() {
        return new QuickOrderFragment();
    }

    public Fragment getFragment() {
        return createFragment();
    }
}
