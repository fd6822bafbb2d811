/*
 * Consumer given to the quick order confirmation controller that fills the screen from a full
 * order result. It puts the product list into the summary and the delivery times into the delivery
 * time section, then refreshes the payment section.
 */
package eu.pelravex.vas.order.quick;

import eu.pelravex.vas.order.FullOrderResult;
import eu.pelravex.vas.ui.Consumer;

class OrderResultUpdater implements Consumer<FullOrderResult> {
    final QuickOrderFragment owner;

    OrderResultUpdater(QuickOrderFragment owner) {
        this.owner = owner;
    }

    @Override
    public void accept(FullOrderResult orderResult) {
        // wypełnia sekcję podsumowanie
        owner.orderSummaryView.accept(orderResult.getOrderSummary().getProducts());
        owner.deliveryMethodSpinner.bindTime(
            owner.getFragmentHelper().getWindowStarter(),
            orderResult.getDeliveryInfo().getDelivery().getDeliveryTimes());
        // wypełnia sekcję płatnoci
        owner.paymentSection.accept(owner.onLocationSelected());
    }
}
