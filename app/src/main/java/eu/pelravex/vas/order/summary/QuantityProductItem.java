/*
 * Product row that, on top of the name and gross value, shows quantity times gross unit price in
 * its left text.
 */
package eu.pelravex.vas.order.summary;

import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.order.model.OrderSummary;
import eu.pelravex.vas.ui.labeled.LabeledDoubleText;

public class QuantityProductItem extends ProductItem {
    public QuantityProductItem(Money.Currency currency) {
        super(currency);
    }

    @Override
    protected void fillLabels(LabeledDoubleText labeledText, OrderSummary.Product product) {
        // stripTrailingZeros with toPlainString turns 2.500 into 2.5 and 100 into 100 rather than
        // 1E+2. A row then reads like 2.5 kg x followed by the unit price.
        labeledText.setLeftText(product.getQuantity().stripTrailingZeros().toPlainString() + " "
                + product.getUnitName() + " x " + product.getPriceGross(getCurrency()));
    }
}
