/*
 * Cart failure listener that ignores every failure, for callers that must supply one but act on
 * nothing.
 */
package eu.pelravex.vas.order.history.details;

import eu.pelravex.vas.cart.CartFailureListener;

final class NoOpCartListener implements CartFailureListener
{
    @Override
    public void onFailure()
    {
        //do nothing 
    }
}
