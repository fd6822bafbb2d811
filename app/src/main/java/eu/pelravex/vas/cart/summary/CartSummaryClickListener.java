/*
 * Callback that receives the cart summary view that was tapped.
 */
package eu.pelravex.vas.cart.summary;

public interface CartSummaryClickListener
{

	void onCartSummaryClicked(CartSummaryView summaryView);
}
