/*
 * Turns a cart summary click into navigation: the window caller supplied at construction builds
 * the cart activity call, prepares it, chooses the default target and makes the call.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.vas.cart.summary.CartSummaryClickListener;
import eu.pelravex.vas.cart.summary.CartSummaryView;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.caller.WindowCaller;

public class CartSummaryNavigator implements CartSummaryClickListener {

    private WindowCaller windowCaller;
    
    public CartSummaryNavigator(WindowCaller windowCaller) {
        this.windowCaller = windowCaller;
    }
    
    @Override
    public void onCartSummaryClicked(CartSummaryView view) {
        // Any summary click opens the cart activity; the clicked view is not used.
        windowCaller.builder(VasWindows.Activities.CART).prepare().chooseDefault().call();
    }
}
