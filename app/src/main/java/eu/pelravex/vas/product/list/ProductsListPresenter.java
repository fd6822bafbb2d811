/*
 * Concrete products list presenter that picks an item factory for each view type. Grid rows come
 * from GridProductFactory, built with the button provider, style and settings. List rows come from
 * TitledProductFactory, built with the currency and a localized product-count phrase.
 */
package eu.pelravex.vas.product.list;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.R;
import eu.pelravex.vas.base.components.BaseComponent;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.CategorySelectionListener;
import eu.pelravex.vas.items.list.ItemConverter;
import eu.pelravex.vas.product.CurrencySettings;
import eu.pelravex.vas.product.ProductSelectionListener;
import eu.pelravex.vas.product.buttons.ButtonProvider;
import eu.pelravex.vas.product.comparison.ComparedProductsConsumer;
import eu.pelravex.vas.product.list.factories.GridProductFactory;
import eu.pelravex.vas.product.list.factories.TitledProductFactory;
import eu.pelravex.vas.utils.ResourceUtils;

public class ProductsListPresenter extends ProductsListPresenterBase {

    public ProductsListPresenter(BaseComponent state, ProductSelectionListener navigator, ComparedProductsConsumer comparison,
                                 Category rootCategory, CategorySelectionListener categoryNavigator, StyleChildren style,
                                 ButtonProvider itemsFactory) {
        // The base constructor reads the action results and app context from the component and
        // uses the component as the state registry.
        super(state, navigator, comparison, rootCategory, categoryNavigator, style, itemsFactory);
    }

    @Override
    protected ItemConverter<ProductListItem> createGridItems(StyleChildren style, CurrencySettings params,
                                                             ButtonProvider itemsFactory) {
        return new GridProductFactory(itemsFactory, style, params);
    }

    @Override
    protected ItemConverter<ProductListItem> createListItems(StyleChildren style, CurrencySettings params, ButtonProvider itemsFactory) {
        // Only the currency is taken from the settings, and the button provider is not used. The
        // phrase is looked up through the app context on each call.
        return new TitledProductFactory(params.getCurrency(), style,
                                        ResourceUtils.getPhrase(R.string.product_count, getAppContext()));
    }
}
