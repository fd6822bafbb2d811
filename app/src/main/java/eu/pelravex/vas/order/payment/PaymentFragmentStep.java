package eu.pelravex.vas.order.payment;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Backed by fragment payment step
 */
public class PaymentFragmentStep extends PaymentWizardStep {

    /**
     * @param context context for the step title
     */
    public PaymentFragmentStep(final Context context) {
        // The step title is resolved from resources in the superclass constructor.
        super(context);
    }

    /**
     * Creates new instance of default payment step
     * @return default payment step
     */
    public OrderPaymentFragment newFragment() {
        // Creates a new fragment on each call; createFragment delegates here, so subclasses can
        // change the fragment type.
        return new DefaultPaymentFragment();
    }

    @Override
    public OrderPaymentFragment createFragment() {
        return newFragment();
    }
}
