/*
 * Order summary that adds a delivery method row after the base rows for products, payment method
 * and total price.
 */
package eu.pelravex.vas.order.confirmation;

import android.view.View;

import eu.pelravex.vas.R;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.order.MainOrderResult;
import eu.pelravex.vas.order.model.DeliveryInfo;
import eu.pelravex.vas.ui.Binder;
import eu.pelravex.vas.ui.labeled.LabeledDoubleText;

import java.math.BigDecimal;
import java.util.List;

public class DeliveryOrderSummaryView extends OrderSummaryView {

  public DeliveryOrderSummaryView(View root, Money.Currency currency, AppContext appContext) {
    super(root, currency, appContext);
  }

  @Override
  protected void collectBinders(List<Binder<? super MainOrderResult>> binders, View root) {
    super.collectBinders(binders, root);
    binders.add(new DeliveryMethodRow(root));
  }

  private class DeliveryMethodRow extends SummaryRow<LabeledDoubleText> {

    public DeliveryMethodRow(View root) {
      super(root, R.id.order_confirmation_delivery_method);
    }

    @Override
    protected void bindValue(LabeledDoubleText v, MainOrderResult value) {
      DeliveryInfo.Delivery delivery = value.getDeliveryInfo().getDelivery();
      String methodName = delivery.getMethodName();
      BigDecimal deliveryPrice = delivery.getPrice();
      v.setVisibility(View.VISIBLE);
      // The delivery price is passed as the original price and the discount info's discounted
      // price as the new one. With price 5.00 and discounted 4.00, the label shows 5.00 struck
      // through and the text shows 4.00. With a null discounted price, 5.00 moves to the text and
      // the label is cleared.
      bindDoubleText(methodName, deliveryPrice, value.getDeliveryInfo().getDiscountInfo().getDiscountedPrice(), getCurrency(), v);
    }

  }
}
