/*
 * Price row showing a description on the left and the gross price on the right, struck through
 * with the discounted price beside it when a discount is set. Each price setter redraws the row
 * but setCurrency does not, so the currency must be set before the prices.
 */
package eu.pelravex.vas.order;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import eu.pelravex.vas.R;
import eu.pelravex.vas.logic.money.DecimalMoney;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.ui.fonts.FontSpans;
import eu.pelravex.vas.ui.labeled.LabeledDoubleText;

import java.math.BigDecimal;

public class TotalPriceView extends LabeledDoubleText {
  private BigDecimal discountedPrice;
  private BigDecimal grossPrice;
  private Money.Currency currency;

  public TotalPriceView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Example: gross 20 and discounted 15 give a struck-through, normal-weight, smaller gross label
   * and a bold 15 as right text; with no discount the gross label is bold and the right text is
   * null.
   */
  private void applyPadding() {
    String rightText = null;
    CharSequence rightLabel = DecimalMoney.of(grossPrice, currency).toString();
    if (discountedPrice != null) {
      rightLabel = FontSpans.strikethrough(rightLabel);
      setRightLabelStyle(Typeface.NORMAL);
      setRightLabelTextSize(getResources().getDimensionPixelSize(R.dimen.labeled_text_label_size));
      rightText = DecimalMoney.of(discountedPrice, currency).toString();
      setRightTextStyle(Typeface.BOLD);
    } else {
      setRightLabelStyle(Typeface.BOLD);
    }
    setRightLabel(rightLabel);
    setRightText(rightText);
    setLeftTextSize(getResources().getDimensionPixelSize(R.dimen.labeled_text_label_size));
  }

  public void setCurrency(Money.Currency currency) {
    this.currency = currency;
  }

  public void setDescription(String description) {
    setLeftText(description);
  }

  public void setDiscountedPrice(BigDecimal discountedPrice) {
    this.discountedPrice = discountedPrice;
    applyPadding();
  }

  public void setGrossPrice(BigDecimal grossPrice) {
    this.grossPrice = grossPrice;
    applyPadding();
  }
}
