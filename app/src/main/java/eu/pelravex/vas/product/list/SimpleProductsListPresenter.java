/*
 * Supplies the products list with its two item converters by overriding factory hooks of
 * ProductsListPresenterBase. Selection, comparison, categories, styling and buttons stay in the
 * base class, which receives these objects unchanged from either constructor. Both hooks get the
 * same style, currency settings and button provider, so grid and list rows share one
 * configuration.
 */
package eu.pelravex.vas.product.list;

import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.actions.ActionEvent;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.base.components.BaseComponent;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.CategorySelectionListener;
import eu.pelravex.vas.items.list.ItemConverter;
import eu.pelravex.vas.product.ProductSelectionListener;
import eu.pelravex.vas.product.CurrencySettings;
import eu.pelravex.vas.product.buttons.ButtonProvider;
import eu.pelravex.vas.product.comparison.ComparedProductsConsumer;
import eu.pelravex.vas.product.list.factories.GridProductFactory;
import eu.pelravex.vas.product.list.factories.SimpleProductFactory;
import eu.pelravex.vas.product.list.factories.TitledProductFactory;
import eu.pelravex.vas.utils.ResourceUtils;

/**
 * Presenter that changes only which item converters the base class uses: a GridProductFactory for
 * the plain list, and a SimpleProductFactory wrapping a titled converter when a product count is
 * shown.
 */
public class SimpleProductsListPresenter extends ProductsListPresenterBase{
	/**
	 * The two constructors differ only in taking a component or its action source, state registry
	 * and app context separately.
	 */
	public SimpleProductsListPresenter(BaseComponent component, ProductSelectionListener productSelectionListener, ComparedProductsConsumer comparedProductsConsumer,
							   Category category, CategorySelectionListener categorySelectionListener, StyleChildren styleChildren, ButtonProvider buttonProvider) {
		super(component, productSelectionListener, comparedProductsConsumer, category, categorySelectionListener, styleChildren, buttonProvider);
	}

	public SimpleProductsListPresenter(Source<ActionEvent<ActionType, Object>> actionResultSource, ProductSelectionListener productSelectionListener,
							   ComparedProductsConsumer comparedProductsConsumer, StateRegistry stateRegistry, AppContext appContext, Category category,
							   CategorySelectionListener categorySelectionListener, StyleChildren styleChildren, ButtonProvider buttonProvider) {
		super(actionResultSource, productSelectionListener, comparedProductsConsumer, stateRegistry, appContext, category, categorySelectionListener, styleChildren, buttonProvider);
	}

	/**
	 * The style, currency settings and buttons are passed straight through to the grid factory.
	 */
	@Override
	protected ItemConverter<ProductListItem> createGridItems(StyleChildren styleChildren, CurrencySettings currencySettings, ButtonProvider buttonProvider){
		// The grid factory takes its arguments in a different order from this method: buttons,
		// style, then currency settings.
		return new GridProductFactory(buttonProvider, styleChildren, currencySettings);
	}

	@Override
	protected ItemConverter<ProductListItem> createListItems(StyleChildren styleChildren, CurrencySettings currencySettings, ButtonProvider buttonProvider){
        // The count label is read from app resources on every call, so the app context must
        // already be available when the base class asks for this converter.
        String productCount = ResourceUtils.getString(AppResourceIds.StringIds.product_count, getAppContext());
		// The titled converter gets only the currency. The SimpleProductFactory below gets the
		// whole settings object and wraps this converter.
		TitledProductFactory titleItemConverter = new TitledProductFactory(currencySettings.getCurrency(), styleChildren, productCount);
		// The list factory and the titled converter it wraps share the same style children, so
		// both kinds of row are styled from one node.
		return new SimpleProductFactory(buttonProvider, titleItemConverter, styleChildren, currencySettings);
	}
}
