/*
 * Static builders for buy listeners. Each one picks a cart-side adder (free product acquisition,
 * direct ordering or a supplied cart) and wires it to a fresh options presenter through a shared
 * callback.
 */
package eu.pelravex.vas.product.options;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.operations.LoaderProvider;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.base.BaseController;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.base.components.OperationFactory;
import eu.pelravex.vas.cart.CartProductAdder;
import eu.pelravex.vas.cart.ui.controls.CartBuyButton;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.OperationResult;
import eu.pelravex.vas.order.OrderWindowProvider;
import eu.pelravex.vas.product.ProductToOrderAdder;
import eu.pelravex.vas.product.free.AcquireFreeProductFactory;
import eu.pelravex.vas.product.free.FreeProductCartListener;
import eu.pelravex.vas.product.options.model.ProductVariantsResult;
import eu.pelravex.vas.product.options.resolver.ProductVariantsOperation;
import eu.pelravex.vas.system.VasContext;
import eu.pelravex.vas.windows.caller.WindowCaller;

/**
 * Builder creating proper delegate (based on product flags) choosing the way, how product configuration should be done: query remote service for
 * variants/attributes, or preset them
 */
public class ProductOptionsFactory {

	/**
	 * Builds a variant-loading operation whose key is the operation class name plus appendedKey,
	 * so each executor created here gets its own key. For example, the free handler's key is
	 * ProductVariantsOperation's name followed by VARIANTS_EXECUTORFREE.
	 */
	private static ValueRequester<? extends ProductVariantsResult, ? super ParcelableProductWithOptionsAndQuantity> createVariantsExecutor(
			LoaderProvider<NetworkQuery, OperationResult> loaderProvider, OperationsProvider operationsProvider, String appendedKey) {
		return new ProductVariantsOperation(loaderProvider.getLoader(ProductVariantsResult.class), operationsProvider.getLifecycle(),
				ProductVariantsOperation.class.getName() + appendedKey, operationsProvider);
	}

    public static CartBuyButton.BuyListener createFreeHandler(BaseController c) {
		FreeProductCartListener cart = new FreeProductCartListener(AcquireFreeProductFactory.createOperation(c));
        return createHandler(cart, c, "FREE");
    }

	/**
	 * Instead of going to a cart, configured products go to an order window built from the style
	 * children, the app context and the registered windows.
	 */
	public static CartBuyButton.BuyListener createNoCartHandler(BaseController c, WindowCaller windowCaller, StyleChildren builder) {
		ProductToOrderAdder cart = new ProductToOrderAdder(windowCaller, new OrderWindowProvider(builder, c
                    .getAppContext(), VasContext.getInstance().getComponentProvider().getWindows().getWindows()));
		return createHandler(cart, c, "NO_CART");
	}

	public static CartBuyButton.BuyListener createHandler(CartProductAdder cart, BaseController c, String appendedKey) {
		ProductOptionsPresenter options = new ProductOptionsPresenter();
		// The callback is both the buy listener returned to the caller and the result listener the
		// presenter reports to.
		ProductOptionsCartCallback callback = new ProductOptionsCartCallback(options, cart);
        LoaderProvider<NetworkQuery, OperationResult> loaderProvider = OperationFactory.createOperation(c);
        // The two executors share one loader provider but get distinct keys, one for plain
        // variants and one for variants with params. bind must run before the returned listener is
        // used, because the presenter's registry is empty until then.
        options.bind(callback, c.getWindowStarter(), c.getDialogHost(), createVariantsExecutor(loaderProvider, c, "VARIANTS_EXECUTOR" + appendedKey), createVariantsExecutor(loaderProvider, c, "VARIANTS_PARAMS_EXECUTOR" + appendedKey));
		return callback;
	}
}
