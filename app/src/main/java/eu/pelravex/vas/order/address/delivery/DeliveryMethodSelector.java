/*
 * Delivery method spinner that, when a method is picked, makes the owning fragment refresh its
 * phone, time and address form state and then shows the input parameters of the picked method.
 */
package eu.pelravex.vas.order.address.delivery;

import android.view.View;

import eu.pelravex.vas.app.context.AppSettings;
import eu.pelravex.vas.logic.money.Money;

class DeliveryMethodSelector extends DeliveryMethodSpinnerBase {

	final OrderDeliveryFragment owner;

	DeliveryMethodSelector(OrderDeliveryFragment owner, View view, String selectedMethodCode, Money.Currency currency,AppSettings appSettings) {
		super(view, selectedMethodCode, currency, appSettings);
		this.owner = owner;
	}

	@Override
	protected void onSelected(int position) {
		owner.showAddToAddressBookDialog();	
		
		owner.deliveryMethodsHelper.showParams(owner.getDeliveryMethod(position));
	}	
}
