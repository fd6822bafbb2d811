package eu.pelravex.vas.product.options.params.price;

/**
 * Selects which LocalPriceCalculator rule prices a parameter's options.
 */
public enum PriceMode {
	/** Price is not used. */
	NONE,
	/** Price is used additively or subtractively. */
	ADD_OR_SUBTRACT,
	/** Price is used additively only */
	ADD_ONLY,

	/** The price is taken from a product combination based on actual user selection */
	COMBINATION
}
