/*
 * Basic details activity: its only override builds a SimpleProductDetailsFragment for the product
 * that the base class reads from the launch intent.
 */
package eu.pelravex.vas.product.details;

import android.support.v4.app.Fragment;

import eu.pelravex.vas.product.ProductWithTypeRepresentation;

/**
 * Basic product details activity.
 */
public class SimpleProductDetailsActivity extends BaseProductDetailsActivity {
	@Override
	protected Fragment createFragment(ProductWithTypeRepresentation productWithTypeRepresentation) {
		return SimpleProductDetailsFragment.newInstance(productWithTypeRepresentation);
	}
}
