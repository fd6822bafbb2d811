/*
 * Receiver of cart summary changes. It also takes the start and stop update calls inherited from
 * CartSummaryLifecycle.
 */
package eu.pelravex.vas.cart.summary;

import eu.pelravex.vas.cart.CartSummaryLifecycle;
import eu.pelravex.vas.cart.model.CartSummary;

public interface CartSummaryListener extends CartSummaryLifecycle
{

	void onSummaryChanged(CartSummary cartSummary);

}
