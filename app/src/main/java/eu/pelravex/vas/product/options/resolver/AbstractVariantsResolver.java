package eu.pelravex.vas.product.options.resolver;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.order.history.PricedProduct;
import eu.pelravex.vas.product.options.ParcelableProductWithOptionsAndQuantity;
import eu.pelravex.vas.product.options.ProductOptionsListener.ProductOptionsResultListener;
import eu.pelravex.vas.product.options.model.ProductVariants;
import eu.pelravex.vas.product.options.model.ProductVariantsResult;

/**
 * Some products require extra data (like: variants) to be provided before adding. 
 * The class fetches the variants and lets the subclass choose one.
 */
public abstract class AbstractVariantsResolver extends DelegatingOptionsCallback implements Consumer {
	/**
	 * Operation used to fetch variants of the product.
	 */
	private ValueRequester<? extends ProductVariantsResult, ? super ParcelableProductWithOptionsAndQuantity> operation;

	/**
	 * @param delegate
	 *            listener that will be informed when user selects variant (or
	 *            cancels)
	 * @param operation
	 *            operation fetching the variants
	 */
	public AbstractVariantsResolver(ProductOptionsResultListener delegate, ValueRequester<? extends ProductVariantsResult, ? super ParcelableProductWithOptionsAndQuantity> operation) {
		// Registers this resolver as the consumer, so the fetched variants come back through
		// accept.
		super(delegate);
		this.operation = operation;
		operation.request(this);
	}

	/**
	 * Abstract method that will be called after loading available variants.
	 * 
	 * @param product product whose variants were loaded
	 * @param variants fetched variants
	 */
	protected abstract void onVariantsLoaded(ParcelableProductWithOptionsAndQuantity product, ProductVariants variants);

	/**
	 * Wraps the product so it can be parcelled and sent as the request parameter. Each selection
	 * starts a new fetch.
	 */
	@Override
	public void onProductSelected(PricedProduct product) {
		this.operation.request(this, new ParcelableProductWithOptionsAndQuantity(product));
	}

	/**
	 * The result carries the product it was requested for, so nothing about the pending request
	 * has to be kept here.
	 */
	public void handleResult(ProductVariantsResult result) {
		onVariantsLoaded(result.getProduct(), result.getResult());
	}

	/**
	 * Results of any other type fail this cast with a ClassCastException.
	 */
	@Override
	public void accept(Object result) {
		handleResult((ProductVariantsResult) result);
	}
}
