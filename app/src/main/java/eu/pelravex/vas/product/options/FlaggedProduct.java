package eu.pelravex.vas.product.options;

/**
 * A common interface for {@link OptionedProduct} and 2 flags, defining how options should be presented to users
 */
public interface FlaggedProduct extends OptionedProduct {
	/**
	 * These two flags select the handler in ProductOptionsPresenter.
	 */
	boolean isQuantityFixed();

	boolean isOptionsFixed();
}
