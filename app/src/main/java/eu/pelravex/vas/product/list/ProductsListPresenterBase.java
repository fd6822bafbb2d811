/*
 * Shared presenter logic for product lists, built on the category list controller. Product clicks
 * and product-details actions go to the product navigator, category selections to the category
 * navigator, and comparison updates to the comparison consumer. Item converters are created per
 * view type through subclass hooks, each given settings built fresh from the app's currency, units
 * and feature options. Action events arrive through the subscription made in the constructor;
 * onActionSelected handles them and passes other types to the base controller.
 */
package eu.pelravex.vas.product.list;

import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.actions.ActionEvent;
import eu.pelravex.vas.actions.ActionType;
import eu.pelravex.vas.actions.ActionTypeHandler;
import eu.pelravex.vas.app.context.AppContext;
import eu.pelravex.vas.base.components.BaseComponent;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.CategorySelectionListener;
import eu.pelravex.vas.items.list.CategoryListController;
import eu.pelravex.vas.items.list.ItemConverter;
import eu.pelravex.vas.model.objects.AbsItemsListInfo;
import eu.pelravex.vas.product.CurrencySettings;
import eu.pelravex.vas.product.ExtendedCurrencySettings;
import eu.pelravex.vas.product.ProductSelectionListener;
import eu.pelravex.vas.product.ProductSettings;
import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.product.buttons.ButtonProvider;
import eu.pelravex.vas.product.comparison.ComparedProduct;
import eu.pelravex.vas.product.comparison.ComparedProductsConsumer;
import eu.pelravex.vas.product.details.ShowProductDetailsParam;
import eu.pelravex.vas.product.list.model.Product;

import java.util.Collection;

public abstract class ProductsListPresenterBase extends CategoryListController implements ProductsListItemsProvider {

    private ProductSelectionListener navigator;
    private ComparedProductsConsumer comparisonNavigator;
    private AppContext appContext;
    private CategorySelectionListener categoryNavigator;
    private StyleChildren style;
    private ButtonProvider itemsFactory;

    public ProductsListPresenterBase(Source<ActionEvent<ActionType, Object>> actionResults, ProductSelectionListener navigator,
                                     ComparedProductsConsumer comparison,
                                     StateRegistry state, AppContext appContext, Category rootCategory,
                                     CategorySelectionListener categoryNavigator, StyleChildren style, ButtonProvider itemsFactory) {
        super(state, rootCategory, actionResults);
        this.navigator = navigator;
        this.comparisonNavigator = comparison;
        this.appContext = appContext;
        this.categoryNavigator = categoryNavigator;
        this.style = style;
        this.itemsFactory = itemsFactory;
        // Subscribes last, after every field is set, so an event delivered right away finds the
        // navigators in place.
        registerAction(actionResults);
    }

    protected ProductsListPresenterBase(final BaseComponent state, ProductSelectionListener navigator,
                                        ComparedProductsConsumer comparison, Category rootCategory,
                                        CategorySelectionListener categoryNavigator, StyleChildren style, ButtonProvider itemsFactory) {
        // Takes the action results source and app context from the component, which also serves as
        // the state registry.
        this(state.getActionResults(), navigator, comparison, state, state.getAppContext(), rootCategory,
             categoryNavigator, style, itemsFactory);
    }

    private ItemConverter<ProductListItem> createItemsList(CurrencySettings params) {
        // Fallback for view types other than LIST and GRID; it uses the same list hook as LIST.
        return createListItems(style, params, itemsFactory);
    }

    // Listens for product details requests raised by the list items
    private void registerAction(Source<ActionEvent<ActionType, Object>> actionResults) {
        actionResults.subscribe(new ActionTypeHandler(ActionType.SHOW_PRODUCT_DETAILS), this);
    }

    private void openProductDetails(ProductWithTypeRepresentation product) {
        navigator.onProductSelected(product);
    }

    protected abstract ItemConverter<ProductListItem> createGridItems(StyleChildren style, CurrencySettings params,
                                                                      ButtonProvider itemsFactory);

    @Override
    public ItemConverter<ProductListItem> createItems(AbsItemsListInfo.LevelInfo.ViewType viewType) {
        // Settings are rebuilt on every call, so currency, units and feature changes apply the
        // next time items are created.
        CurrencySettings params = new ExtendedCurrencySettings(ProductSettings.getCurrency(getAppContext()),
                                                               ProductSettings.isShowUnitsOnList(),
                                                               ProductSettings.isFeatureEnabled(getAppContext()));
        ItemConverter<ProductListItem> factory;
        // A null viewType throws NullPointerException from the switch.
        switch (viewType) {
            case LIST:
                factory = createListItems(style, params, itemsFactory);
                break;
            case GRID:
                factory = createGridItems(style, params, itemsFactory);
                break;
            default:
                factory = createItemsList(params);
                break;
        }
        return factory;
    }

    @Override
    public void onActionSelected(ActionEvent<ActionType, Object> actionEvent) {
        // Other action types go to CategoryListController so that its own actions keep working.
        if (actionEvent.getFirst() == ActionType.SHOW_PRODUCT_DETAILS) {
            // The second element of a SHOW_PRODUCT_DETAILS event must be a
            // ShowProductDetailsParam; any other payload fails the cast.
            openProductDetails(((ShowProductDetailsParam) actionEvent.getSecond()).getProduct());
        } else {
            super.onActionSelected(actionEvent);
        }
    }

    @Override
    protected void onCategorySelected(Category category) {
        // Category selections leave this presenter and go to the external category navigator.
        categoryNavigator.onCategorySelected(category);
    }

    @Override
    public void onProductClick(Product product) {
        // Products without a section id are ignored. Otherwise the id pair is opened: product 42
        // in section 5 opens ProductWithTypeRepresentation(42, 5).
        if (product.getBoxedSectionId() != null) {
            openProductDetails(new ProductWithTypeRepresentation(product.getId(), product.getBoxedSectionId().longValue()));
        }
    }

    @Override
    public void setProducts(Collection<? extends ComparedProduct> mProducts) {
        // The comparison selection is not stored here; it goes straight to the comparison
        // consumer.
        comparisonNavigator.setProducts(mProducts);
    }

    protected abstract ItemConverter<ProductListItem> createListItems(StyleChildren style, CurrencySettings params,
                                                                      ButtonProvider itemsFactory);

    @Override
    public void accept(Object value) {
        // Untyped values from the subscribed source are cast to ActionEvent; any other value fails
        // with ClassCastException.
        onActionSelected((ActionEvent) value);
    }

    protected AppContext getAppContext() {
        return appContext;
    }
}
