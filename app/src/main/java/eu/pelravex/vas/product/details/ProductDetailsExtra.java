/*
 * Intent handler that puts one product into a launch intent as a parcelable extra, under the key
 * BaseProductDetailsActivity reads to build its fragment.
 */
package eu.pelravex.vas.product.details;

import android.content.Intent;

import eu.pelravex.vas.product.ProductWithTypeRepresentation;
import eu.pelravex.vas.windows.launch.IntentHandler;

public class ProductDetailsExtra implements IntentHandler {
	private ProductWithTypeRepresentation product;

	public ProductDetailsExtra(ProductWithTypeRepresentation product) {
		this.product = product;
	}

	@Override
	public void handleIntent(Intent intent) {
		intent.putExtra(BaseProductDetailsFragment.PRODUCT_REPRESENTATION, product);
	}
}
