/*
 * Registry through which cart summary listeners subscribe and unsubscribe.
 */
package eu.pelravex.vas.cart.summary;

public interface CartSummarySource
{
	void addListener(CartSummaryListener listener);

	void removeListener(CartSummaryListener listener);
}
