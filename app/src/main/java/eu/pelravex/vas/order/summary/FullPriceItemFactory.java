/*
 * Item factory picked for the onlyFullPrice summary style. Each binder it makes is a plain
 * ProductItem showing the product name and gross value in the stored currency.
 */
package eu.pelravex.vas.order.summary;

import eu.pelravex.vas.sections.SectionViewFactory;
import eu.pelravex.vas.logic.money.Money;
import eu.pelravex.vas.order.model.OrderSummary;
import eu.pelravex.vas.ui.Receiver;

final class FullPriceItemFactory implements SectionViewFactory<OrderSummary.Product, Object> {
    final Money.Currency currency;

    FullPriceItemFactory(final Money.Currency currency) {
        this.currency = currency;
    }

    @Override
    public Receiver<? super OrderSummary.Product> createBinder(Object arg) {
        return new ProductItem(currency);
    }
}
