/*
 * Static wiring for the products list. It builds loaders for simplified lists, product units and
 * paged product lists, and assembles the cart-backed list screen. Units requests go through
 * UnitsAndStatusesOperation. createUnitsLoader maps their results down to ProductUnits, while
 * createProductsLoader pairs the raw units operation with a logged paged query inside one
 * ProductUnitsStatusesLoader. Loaders are taken from a LoaderProvider by result class, so each
 * operation gets a loader typed for the result it expects.
 */
package eu.pelravex.vas.product.list;

import eu.pelravex.android.Converter;
import eu.pelravex.android.IdentityConverter;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.LoaderProvider;
import eu.pelravex.operations.MappingRequester;
import eu.pelravex.operations.Requester;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.base.components.ActivityController;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.cart.CartBase;
import eu.pelravex.vas.cart.CartSummaryNavigator;
import eu.pelravex.vas.cart.ui.CartProductItem;
import eu.pelravex.vas.categories.Category;
import eu.pelravex.vas.categories.CategorySelectionListener;
import eu.pelravex.vas.list.pagination.PageRequest;
import eu.pelravex.vas.list.pagination.PageSpec;
import eu.pelravex.vas.model.objects.ProductUnits;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.OperationResult;
import eu.pelravex.vas.product.ProductSettings;
import eu.pelravex.vas.product.ProductSelectionListener;
import eu.pelravex.vas.product.ProductUnitsStatusesLoader;
import eu.pelravex.vas.product.comparison.ComparedProductsConsumer;
import eu.pelravex.vas.product.list.model.ContextFilterParameters;
import eu.pelravex.vas.product.list.model.ProductsListResult;
import eu.pelravex.vas.product.list.model.SimplifiedProductsListResult;
import eu.pelravex.vas.product.model.UnitsAndStatusesOperation;
import eu.pelravex.vas.product.model.UnitsAndStatusesResult;
import eu.pelravex.vas.windows.NamedWindow;

public class ProductsListFactory {

    /**
     * One stateless mapper, shared by every units loader this factory creates.
     */
    private static final Converter<UnitsAndStatusesResult, ProductUnits> unitsMapper = new UnitsAndStatusesMapper();

    public static ValueRequester<? extends SimplifiedProductsListResult, ContextFilterParameters> createSimplifiedLoader(
            Loader<NetworkQuery, SimplifiedProductsListResult> loader, StateRegistry state, ContextInfoProvider context) {
        // Unlike createSimplifiedProductsLoader, this variant also takes the state registry and a
        // fixed executor name string.
        return new ProductsListQueryOperation(loader, state, "SimplifiedProductsListLoader.EXECUTOR", context);
    }

    private static Requester<? extends UnitsAndStatusesResult, Void> createUnitsOperation(
            Loader<NetworkQuery, UnitsAndStatusesResult> loader, ContextInfoProvider context) {
        return new UnitsAndStatusesOperation(loader, context);
    }

    public static Requester<? extends ProductUnits, Void> createUnitsLoader(
            LoaderProvider<NetworkQuery, OperationResult> loader, ContextInfoProvider context) {
        // Takes the loader for units results out of the provider by its result class.
        Loader<NetworkQuery, UnitsAndStatusesResult> unitsLoader = loader.getLoader(UnitsAndStatusesResult.class);
        Requester<? extends UnitsAndStatusesResult, Void> provider = createUnitsOperation(unitsLoader, context);
        // The types fix the roles: unitsMapper turns each UnitsAndStatusesResult into
        // ProductUnits, and the identity converter passes the Void request side through unchanged.
        return new MappingRequester<>(provider, unitsMapper, IdentityConverter.getInstance());
    }

    public static Requester<? extends ProductsListResult, ? super PageRequest<ProductsListResult, ProductsListParams>>
    createProductsLoader(LoaderProvider<NetworkQuery, OperationResult> loader, PageSpec pageSpec, NamedWindow window,
                         ContextInfoProvider context) {
        // Builds its own units operation instead of reusing createUnitsLoader, so
        // ProductUnitsStatusesLoader receives unmapped UnitsAndStatusesResult values.
        Requester unitsProvider = createUnitsOperation(loader.getLoader(UnitsAndStatusesResult.class), context);
        // Each page query is built against the products-list loader and wrapped for logging with
        // the given window.
        ProductsListLoggedQueryBuilder queryBuilder =
                new ProductsListLoggedQueryBuilder(loader.getLoader(ProductsListResult.class), context, pageSpec, window);
        return new ProductUnitsStatusesLoader<>(unitsProvider, queryBuilder);
    }

    public static CartProductsListScreen
    createProductsList(BaseActivity state, ProductSelectionListener navigator,
                       ComparedProductsConsumer comparison, Category rootCategory,
                       CategorySelectionListener categoryNavigator) {
        // The cart is built from the activity's controller. It navigates to the cart summary
        // through the window caller, listens to the controller's event source and lifecycle
        // events, and uses the app's configured currency.
        ActivityController actionHub = state.getController();
        CartBase cart = new CartBase(new CartSummaryNavigator(state.getWindowCaller()), actionHub.createEventSource(),
                                     actionHub.getLifecycleEvents(), ProductSettings.getCurrency(state.getAppContext()));
        // The window style and the cart are each passed twice, filling two parameter slots of
        // CartProductItem.create with the same objects.
        CartProductItem cartItem = CartProductItem.create(actionHub, state.getWindowStyle(), cart, state.getWindowCaller(),
                                                             state.getWindowStyle(), cart);
        // The same cart instance reaches both the item and the screen.
        return new CartProductsListScreen(state, navigator, comparison, rootCategory, categoryNavigator, cartItem, cart);
    }

    public static Requester<? extends SimplifiedProductsListResult, ? super ContextFilterParameters>
    createSimplifiedProductsLoader(LoaderProvider<NetworkQuery, OperationResult> loader, ContextInfoProvider contextInfoProvider) {
        // Builds the simplified operation without a state registry or executor name, using the
        // loader chosen for SimplifiedProductsListResult.
        return new ProductsListQueryOperation(loader.getLoader(SimplifiedProductsListResult.class), contextInfoProvider);
    }
}
