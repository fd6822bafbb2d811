/*
 * Supplies the item converters for the event product list presenter, with everything else handled
 * by the base presenter. The grid uses the generic grid factory. The list uses
 * EventsProductListAdapter wrapped around a titled factory. Both converters get their style,
 * currency settings and button provider as method arguments, so one provider shapes the buttons in
 * either layout.
 */
package eu.pelravex.vas.events;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.base.components.BaseComponent;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.CategorySelectionListener;
import eu.pelravex.vas.items.list.ItemConverter;
import eu.pelravex.vas.product.CurrencySettings;
import eu.pelravex.vas.product.ProductSelectionListener;
import eu.pelravex.vas.product.buttons.ButtonProvider;
import eu.pelravex.vas.product.comparison.ComparedProductsConsumer;
import eu.pelravex.vas.product.list.ProductListItem;
import eu.pelravex.vas.product.list.ProductsListPresenterBase;
import eu.pelravex.vas.product.list.factories.GridProductFactory;
import eu.pelravex.vas.product.list.factories.TitledProductFactory;
import eu.pelravex.vas.utils.ResourceUtils;

public class EventsProductListController extends ProductsListPresenterBase {

    /**
     * Every argument goes to the base unchanged; the events activities pass themselves as both
     * productHandler and categoryPicker and an EventsOrderModeFactory as buttonFactory, so booking
     * buttons report back to the activity.
     */
    public EventsProductListController(BaseComponent baseComponent, ProductSelectionListener productHandler, ComparedProductsConsumer cart,
            Category category, CategorySelectionListener categoryPicker, StyleChildren style, ButtonProvider buttonFactory) {
        super(baseComponent, productHandler, cart, category, categoryPicker, style, buttonFactory);
    }

    /**
     * The grid factory takes the whole currency settings object, while the titled list factory
     * below takes only the currency from it.
     */
    @Override
    protected ItemConverter<ProductListItem> createGridItems(StyleChildren style, CurrencySettings currencySettings,
            ButtonProvider buttonFactory) {
        // Grid items use the generic factory, so event booking items appear only in the titled
        // list.
        return new GridProductFactory(buttonFactory, style, currencySettings);
    }

    @Override
    protected ItemConverter<ProductListItem> createListItems(StyleChildren style, CurrencySettings currencySettings,
            ButtonProvider buttonFactory) {
        // The product count phrase is resolved once here and passed to the titled factory.
        String productsCount = ResourceUtils.getPhrase(AppResourceIds.StringIds.product_count, getAppContext());
        // EventsProductListAdapter wraps the titled factory so that each product becomes an
        // EventBookingItem.
        return new EventsProductListAdapter(buttonFactory, new TitledProductFactory(currencySettings.getCurrency(),
                style, productsCount), currencySettings);
    }
}
