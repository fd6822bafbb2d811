/*
 * Forwards checked-state changes to the billing checkbox holder, narrowing the compound button to
 * a CheckBox.
 */
package eu.pelravex.vas.order.payment;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class BillingCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final BillingCheckboxHolder holder;

    BillingCheckChangeListener(BillingCheckboxHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // The holder's bindValue sets this listener only on its CheckBox, so the cast holds.
        holder.onCheckedChanged((CheckBox) buttonView, isChecked);
    }
}
