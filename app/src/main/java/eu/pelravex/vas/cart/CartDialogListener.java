/*
 * Listener for the clear-cart confirmation dialog. The positive button asks CartFragment to
 * enqueue a clear-cart action, and every other button does nothing.
 */
package eu.pelravex.vas.cart;

import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;

class CartDialogListener extends DialogEventAdapter {
    final CartFragment fragment;

    CartDialogListener(CartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClicked(ButtonClickEvent event, int buttonIndex, DialogFragment sourceDialog) {
        // -1 is the positive button
        if (buttonIndex == -1) {
            // The cart is emptied later, when CartClearEventListener receives the action's
            // registration message.
            fragment.clearCart();
        }
    }
}
