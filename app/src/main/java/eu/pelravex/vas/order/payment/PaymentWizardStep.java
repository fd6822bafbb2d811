package eu.pelravex.vas.order.payment;

import android.content.Context;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.order.OrderPackage;
import eu.pelravex.vas.wizard.model.BaseStep;

/**
 * Abstract payment step
 */
public abstract class PaymentWizardStep extends BaseStep<OrderPackage, OrderPaymentFragment> {

    /**
     * @param context context for the step title
     */
    public PaymentWizardStep(final Context context) {
        // The context is used only to resolve the step title when the step is constructed.
        super(context.getString(AppResourceIds.StringIds.order_payment_title));
    }
}
