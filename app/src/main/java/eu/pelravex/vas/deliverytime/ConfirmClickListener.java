/*
 * Forwards a tap on the confirm button to the fragment, which stores the chosen time as the
 * activity result.
 */
package eu.pelravex.vas.deliverytime;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final DeliveryTimeFragment fragment;

    ConfirmClickListener(DeliveryTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.confirmSelection();
    }
}
