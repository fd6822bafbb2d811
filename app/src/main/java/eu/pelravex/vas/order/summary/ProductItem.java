/*
 * Row binder for one product. createView builds a LabeledDoubleText, initialize styles it and
 * accept fills it, so createView must run before the other two. The left label gets the name and
 * the right text the gross value in the given currency. Subclasses add more text through
 * fillLabels.
 */
package eu.pelravex.vas.order.summary;

import android.content.Context;
import android.view.View;

import eu.pelravex.android.style.StyleNode;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.order.model.OrderSummary;
import eu.pelravex.vas.ui.Receiver;
import eu.pelravex.vas.ui.labeled.LabeledDoubleText;

public class ProductItem implements Receiver<OrderSummary.Product> {

    private Money.Currency currency;
    private LabeledDoubleText labeledText;

    public ProductItem(Money.Currency currency) {
        this.currency = currency;
    }

    @Override
    public View createView(Context context) {
        labeledText = new LabeledDoubleText(context);
        return labeledText;
    }

    protected Money.Currency getCurrency() {
        return currency;
    }

    @Override
    public void initialize(StyleNode style) {
        // Throws NullPointerException if createView has not run, since the view is only created
        // there.
        labeledText.initialize(style);
    }

    @Override
    public void accept(OrderSummary.Product product) {
        labeledText.setLeftLabel(product.getName());
        labeledText.setRightText(product.getValueGross(currency).toString());
        fillLabels(labeledText, product);
    }

    /**
     * Hook called last in accept. It is empty here, so full-price rows show only the name and the
     * gross value.
     */
    protected void fillLabels(LabeledDoubleText labeledText, OrderSummary.Product product) {
    }

}
