/*
 * Routes the buttons of a dialog to the products fragment's cart actions: the first button clears
 * the cart, and the second copies every product of the loaded list into it.
 */
package eu.pelravex.vas.shoplist;

import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;

import eu.pelravex.android.dialog.ButtonClickEvent;
import eu.pelravex.android.dialog.DialogEventAdapter;

class ClearCartDialogListener extends DialogEventAdapter {

    final ShopListProductsFragment fragment;

    ClearCartDialogListener(ShopListProductsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onButtonClicked(ButtonClickEvent event, int which, DialogFragment dialog) {
        // Any other button does nothing.
        if (which == DialogInterface.BUTTON1) {
            fragment.clearCart();
        } else if (which == DialogInterface.BUTTON2) {
            fragment.addAllToCart();
        }
    }
}
