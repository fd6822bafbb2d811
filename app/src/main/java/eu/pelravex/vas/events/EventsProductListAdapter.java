/*
 * List item factory for event lists. createItem receives each product together with its button and
 * list parameters and wraps them in an EventBookingItem instead of the default item.
 */
package eu.pelravex.vas.events;

import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.items.list.ItemConverter;
import eu.pelravex.vas.product.CurrencySettings;
import eu.pelravex.vas.product.buttons.ButtonProvider;
import eu.pelravex.vas.product.buttons.ProductButton;
import eu.pelravex.vas.product.list.ProductsListFullParams;
import eu.pelravex.vas.product.list.factories.ItemsListFactory;
import eu.pelravex.vas.product.list.items.EventBookingItem;
import eu.pelravex.vas.product.list.model.Product;

class EventsProductListAdapter extends ItemsListFactory {

    EventsProductListAdapter(ButtonProvider buttonFactory, ItemConverter itemsFactory, CurrencySettings currencySettings) {
        // Hands all three collaborators unchanged to ItemsListFactory.
        super(buttonFactory, itemsFactory, currencySettings);
    }

    @Override
    protected BaseListItem createItem(Product product, ProductButton button, ProductsListFullParams listParams) {
        return new EventBookingItem(product, button, listParams);
    }
}
