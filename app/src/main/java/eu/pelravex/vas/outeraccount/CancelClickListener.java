/*
 * Opens the owning form fragment's cancel-confirmation dialog when the cancel button is clicked.
 */
package eu.pelravex.vas.outeraccount;

import android.view.View;

class CancelClickListener implements View.OnClickListener {

    final OuterFormFragment fragment;

    CancelClickListener(OuterFormFragment fragment) {this.fragment = fragment;}

    @Override
    public void onClick(View v) {
        this.fragment.styleConfirmButton();
    }
}
