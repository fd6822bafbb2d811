package eu.pelravex.vas.product.scan;

import eu.pelravex.vas.actions.TypedActionResult;

/**
 * Represents an activity action result resulting from product code scan
 */
public interface ProductCodeParam extends TypedActionResult {
	/**
	 * Raw code read by the scanner, used to look the product up.
	 */
	String getProductCode();
}
