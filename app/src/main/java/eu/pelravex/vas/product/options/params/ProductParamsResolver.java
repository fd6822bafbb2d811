/*
 * Opens the product params window for a chosen product and sends its result back through the
 * options listener given to the superclass. The constructor builds a ProductOptionsIntentHandler
 * around this resolver and registers it with the window starter under a fixed key. Each
 * onProductSelected call then starts the params activity under that same key, with the product
 * attached as an intent extra.
 */
package eu.pelravex.vas.product.options.params;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.vas.order.history.PricedProduct;
import eu.pelravex.vas.product.options.ParcelableProductWithOptionsAndQuantity;
import eu.pelravex.vas.product.options.ProductOptionsIntentHandler;
import eu.pelravex.vas.product.options.ProductOptionsListener.ProductOptionsResultListener;
import eu.pelravex.vas.product.options.resolver.DelegatingOptionsCallback;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.launch.IntentHandler;
import eu.pelravex.vas.windows.launch.WindowStarter;

public class ProductParamsResolver extends DelegatingOptionsCallback
{
	/**
	 * Created once in the constructor and passed to every startWindow call, so one handler
	 * receives all results.
	 */
	private ResultCallback listener;
	private WindowStarter windows;

	public ProductParamsResolver(ProductOptionsResultListener optionsResultListener, WindowStarter windows)
	{
		super(optionsResultListener);
		this.windows = windows;
		listener = new ProductOptionsIntentHandler(this);
		// Registered under the same key that startWindow uses, so the activity's result reaches
		// ProductOptionsIntentHandler.
		windows.registerCallback("ProductParamsResolver.PRODUCT_PARAMS_INTENT", listener);
	}

	private IntentHandler createParamsSetter(PricedProduct product)
	{
		// Wraps the priced product in a parcelable so it can travel as an intent extra.
		return ProductParamsActivity.createExtraSetter(new ParcelableProductWithOptionsAndQuantity(product));
	}

	@Override
	public void onProductSelected(PricedProduct product)
	{
		windows.startWindow("ProductParamsResolver.PRODUCT_PARAMS_INTENT", VasWindows.Activities.PRODUCT_PARAMS,
				createParamsSetter(product), listener);
	}
}
