/*
 * Wizard step whose title is the delivery title string resolved through the given context, and
 * which creates a new OrderDeliveryFragment each time one is requested.
 */
package eu.pelravex.vas.order.address.delivery;

import android.content.Context;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.wizard.model.BaseStep;

public class DeliveryWizardStep extends BaseStep {
	public DeliveryWizardStep(Context context) {
		super(context.getString(AppResourceIds.StringIds.order_delivery_title));
	}

	@Override
	public OrderDeliveryFragment createFragment() {
		return new OrderDeliveryFragment();
	}
}
