/*
 * Binds an order result into the confirmation summary rows for products, payment method and total
 * price. Each row is a SummaryRow found by view id and styled with a text colour. Subclasses add
 * rows through collectBinders. The price rows share bindDoubleTextWithOptions, which shows either
 * a single price or an original price struck through next to a discounted one.
 */
package eu.pelravex.vas.order.confirmation;

import android.graphics.Typeface;
import android.view.View;

import eu.pelravex.android.style.Styleable;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;
import eu.pelravex.vas.R;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.logic.money.DecimalMoney;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.order.MainOrderResult;
import eu.pelravex.vas.order.model.PaymentInfo;
import eu.pelravex.vas.ui.Binder;
import eu.pelravex.vas.ui.CompositeViewBinder;
import eu.pelravex.vas.ui.StyledViewBinder;
import eu.pelravex.vas.ui.fonts.FontSpans;
import eu.pelravex.vas.ui.labeled.LabeledDoubleText;
import eu.pelravex.vas.ui.labeled.LabeledTripleText;
import eu.pelravex.vas.utils.ResourceUtils;

import java.math.BigDecimal;
import java.util.List;

public class OrderSummaryView extends CompositeViewBinder<MainOrderResult> {

  private final Money.Currency currency;
  private AppContext appContext;
  /**
   * Read once from a dimension resource and applied to the right label only when it holds a
   * struck-through original price.
   */
  private float labelTextSizePx;

  public OrderSummaryView(View root, Money.Currency currency, AppContext appContext) {
    super(root);
    this.currency = currency;
    this.appContext = appContext;
    labelTextSizePx = root.getResources().getDimensionPixelSize(R.dimen.labeled_text_label_size);
  }

  protected Money.Currency getCurrency() {
    return currency;
  }

  protected void bindDoubleText(String leftLabel, BigDecimal rightLabel, BigDecimal rightText, Money.Currency currency,
      LabeledDoubleText v) {
    bindDoubleTextWithOptions(leftLabel, rightLabel, rightText, currency, v, false);
  }

  /**
   * Three cases. A non-null rightText puts the struck-through original in the label and the
   * discounted price in the text, so 10.00 and 8.00 give 10.00 crossed out and then 8.00. A null
   * rightText with hideRightText false moves the price into the text and clears the label. A null
   * rightText with hideRightText true leaves the price in the label and clears the text.
   */
  protected void bindDoubleTextWithOptions(String leftLabel, BigDecimal rightLabel, BigDecimal rightText, Money.Currency currency,
      LabeledDoubleText v, boolean hideRightText) {
    v.setLeftText(leftLabel);
    CharSequence actualRightLabel = DecimalMoney.of(rightLabel, currency).toString();
    CharSequence actualRightText = null;
    if (rightText != null) {
      actualRightText = DecimalMoney.of(rightText, currency).toString();
      actualRightLabel = FontSpans.strikethrough(actualRightLabel);
      // The struck original is drawn in the normal face and at the smaller label size.
      v.setRightLabelStyle(Typeface.NORMAL);
      v.setRightLabelTextSize(labelTextSizePx);
    } else if (!hideRightText) {
      actualRightText = actualRightLabel;
      actualRightLabel = null;
    }
    v.setRightLabel(actualRightLabel);
    v.setRightText(actualRightText);
  }

  @Override
  protected void collectBinders(List<Binder<? super MainOrderResult>> binders, View root) {
    // Rows are added in this order, and subclasses append theirs after calling this method.
    binders.add(new ProductsRow(root));
    binders.add(new PaymentMethodRow(root));
    binders.add(new TotalPriceRow(root));
  }

  private class ProductsRow extends SummaryRow<LabeledDoubleText> {

    public ProductsRow(View root) {
      super(root, R.id.order_confirmation_products);
    }

    @Override
    protected void bindValue(LabeledDoubleText v, MainOrderResult value) {
      int size = value.getOrderSummary().getProducts().size();
      BigDecimal price = value.getOrderSummary().getOrder().getProductsPriceGross();
      // The discounted price may be null, in which case bindDoubleText shows only the gross
      // products price.
      BigDecimal discount = value.getOrderSummary().getDiscountInfo().getDiscountedPrice();
      // The product count is formatted with the plural string, passing the size both as the
      // quantity and as the format argument.
      String productCount = ResourceUtils.getQuantityString(appContext, R.plurals.cart_item_amount, size, Integer.valueOf(size));
      v.setLeftLabel(ResourceUtils.getPhrase(R.string.products, appContext, v.getContext()));
      bindDoubleText(productCount, price, discount, currency, v);
    }

  }

  private class PaymentMethodRow extends SummaryRow<LabeledDoubleText> {

    public PaymentMethodRow(View root) {
      super(root, R.id.order_confirmation_payment_method);
    }

    @Override
    protected void bindValue(LabeledDoubleText v, MainOrderResult value) {
      PaymentInfo.Payment payment = value.getPaymentInfo().getPayment();
      String methodName = payment.getMethodName();
      BigDecimal paymentPrice = payment.getPaymentPriceGross();
      bindDoubleText(methodName, paymentPrice, null, currency, v);
      // Hidden after binding, so the price is still computed but not shown when the resource flag
      // is false.
      if (!v.getResources().getBoolean(R.bool.show_payment_method_price)) {
        v.hideRight();
      }
    }

  }

  private class TotalPriceRow extends SummaryRow<LabeledTripleText> {

    public TotalPriceRow(View root) {
      super(root, R.id.order_confirmation_total_price);
    }

    @Override
    protected void applyStyle(LabeledTripleText v, StyleNode style) {
      v.initialize(style);
    }

    @Override
    protected void bindValue(LabeledTripleText v, MainOrderResult value) {
      PaymentInfo.Payment payment = value.getPaymentInfo().getPayment();
      v.setLabelTextSize(v.getResources().getDimensionPixelSize(R.dimen.labeled_text_text_size));
      // There is no left text. With hideRightText true, a total with no discounted value stays in
      // the label and the text is cleared; otherwise the total is struck through and the
      // discounted total is shown in bold text.
      bindDoubleTextWithOptions(null, payment.getTotalPriceGross(), payment.getTotalPriceGrossDiscounted(), currency, v, true);
      v.setRightTextStyle(Typeface.BOLD);
    }
  }

  /**
   * Base for summary rows; each row is styled with the text colour style from its style node.
   */
  protected abstract class SummaryRow<V extends View> extends StyledViewBinder<MainOrderResult, V> {

    public SummaryRow(View root, int id) {
      super(root, id);
    }

    @Override
    protected Styleable createStyleable(StyleNode child) {
      return child.getStyleable(TextColorStyle.class);
    }

  }
}
