/*
 * Supplies the product id and an optional variant id as the query parameters "ProductID" and
 * "VariantID".
 */
package eu.pelravex.vas.product.options.model;

import eu.pelravex.vas.parameters.Configurer;
import eu.pelravex.vas.parameters.Parameters;

public class ProductVariantsParams implements Configurer {
	private long productId;
	/**
	 * Boxed so it can be null; configure passes it to addParameter unchanged.
	 */
	private Long variantId;

	public ProductVariantsParams(long productId, Long variantId) {
		this.productId = productId;
		this.variantId = variantId;		
	}

	@Override
	public void configure(Parameters mutable) {
		mutable.addParameter("ProductID", productId);
		mutable.addParameter("VariantID", variantId);		
	}
}
