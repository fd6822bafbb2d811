/*
 * Waits for AbstractVariantsResolver to load the variants, then opens the variants parameter
 * window. The constructor registers a ProductOptionsIntentHandler wrapping this presenter under a
 * fixed key. onVariantsLoaded starts the window under that same key, with an intent handler
 * carrying the product and the variants and with the same callback object. Results from the window
 * therefore come back through that handler to this presenter.
 */
package eu.pelravex.vas.product.options.varpars;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.product.options.ParcelableProductWithOptionsAndQuantity;
import eu.pelravex.vas.product.options.ProductOptionsIntentHandler;
import eu.pelravex.vas.product.options.ProductOptionsListener;
import eu.pelravex.vas.product.options.model.ProductVariants;
import eu.pelravex.vas.product.options.model.ProductVariantsResult;
import eu.pelravex.vas.product.options.resolver.AbstractVariantsResolver;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.launch.IntentHandler;
import eu.pelravex.vas.windows.launch.WindowStarter;

/**
 * Presenter that opens the product variants params window once the variants are loaded.
 */
public class ProductVariantsParamsPresenter extends AbstractVariantsResolver {

	/** Resolver window manager. */
	private WindowStarter windowManager;
	/** Listener for intent calls, used in callback. */
	private ResultCallback intentListener;

	/**
	 * Constructor.
	 * 
	 * @param resultListener results callback
	 * @param requester requester of the product variants
	 */
	public ProductVariantsParamsPresenter(ProductOptionsListener.ProductOptionsResultListener resultListener, ValueRequester<? extends ProductVariantsResult, ? super ParcelableProductWithOptionsAndQuantity> requester,
			WindowStarter windowManager) {
		super(resultListener, requester);
		this.windowManager = windowManager;

		intentListener = new ProductOptionsIntentHandler(this);
		// Registered at construction, so the callback is in place before any window is started;
		// the key must match the one in onVariantsLoaded.
		windowManager.registerCallback("PRODUCT_VARIANTS_PARAMS_INTENT", intentListener);
	}

	private IntentHandler createWindow(ParcelableProductWithOptionsAndQuantity pqq, ProductVariants model) {
		return ProductVariantsParamsActivity.createManipulator(pqq, model);
	}

	@Override
	protected void onVariantsLoaded(ParcelableProductWithOptionsAndQuantity pqq, ProductVariants model) {
		// Each loaded variant set opens a new window with the product and the variants packed into
		// its intent.
		windowManager.startWindow("PRODUCT_VARIANTS_PARAMS_INTENT", VasWindows.Activities.PRODUCT_VARIANTS_PARAMS, createWindow(pqq, model), intentListener);
	}
}
