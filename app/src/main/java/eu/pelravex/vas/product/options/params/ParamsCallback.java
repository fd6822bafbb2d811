package eu.pelravex.vas.product.options.params;

import eu.pelravex.vas.quantity.Quantity;

import java.util.Map;

/**
 * Implemented by the host activity; BaseParamsFragment requires it and calls it on submit.
 */
public interface ParamsCallback
{
	/**
	 * @param params
	 *            name to value of selected parameters
	 * @param variantId
	 *            identifier of selected variant
	 */
	void onParamsSelected(Map<String, Object> params, Long variantId, Quantity quantity);
}
