package eu.pelravex.vas.order.payment;

import android.view.View;
import android.widget.CheckBox;

import eu.pelravex.android.style.CompoundButtonStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.Styleable;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.order.MainOrderResult;
import eu.pelravex.vas.order.model.OrderSummary;
import eu.pelravex.vas.ui.StyledViewBinder;

/**
 * Holder for billing checkbox
 */
public class BillingCheckboxHolder extends StyledViewBinder<MainOrderResult, CheckBox> {

    /**
     * May be null; onCheckedChanged then does nothing.
     */
    private BillingCheckListener listener;

    /**
     * @param parent view container
     * @param listener billing check listener
     */
    public BillingCheckboxHolder(final View parent, final BillingCheckListener listener) {
        super(parent, AppResourceIds.IdRes.billing_checkbox);
        this.listener = listener;
    }

    protected void onCheckedChanged(CheckBox checkbox, boolean checked) {
        if (listener != null) {
            listener.onChecked(checked);
        }
    }

    @Override
    protected void bindValue(final CheckBox button, final MainOrderResult orderResult) {
        // Billing is offered only when requested for the order. The box is editable only when
        // billing is also not mandatory, and starts checked only when the order already has an
        // address.
        OrderSummary.Order order = orderResult.getOrderSummary().getOrder();
        boolean allowedByMerchant = orderResult.getOrderSummary().getOrder().isBillingAddressRequested();
        boolean billingEnabled = !order.isBillingAddressMandatory() && allowedByMerchant;
        boolean billingChecked = orderResult.hasAddress() && allowedByMerchant;
        button.setEnabled(billingEnabled);
        // The listener is set before setChecked, so a state change caused by binding is reported
        // too.
        button.setOnCheckedChangeListener(new BillingCheckChangeListener(this));
        // setChecked below does not notify when the state stays the same
        if (isChecked() == billingChecked) {
            onCheckedChanged(button, billingChecked);
        }
        button.setChecked(billingChecked);
        // Hidden with GONE when billing is not requested, so it takes no space.
        setVisible(button, allowedByMerchant);
    }

    /**
     * @param button checkbox button
     * @param result billing visibility
     */
    protected void setVisible(final CheckBox button, final boolean result) {
        button.setVisibility(result ? View.VISIBLE : View.GONE);
    }

    /**
     * @param enabled enable button
     */
    public void setCheckEnabled(final boolean enabled) {
        getBoundView().setEnabled(enabled);
    }

    /**
     * @return checked state
     */
    public boolean isChecked() {
        return getBoundView().isChecked();
    }

    @Override
    protected Styleable createStyleable(final StyleNode styleSheet) {
        return styleSheet.getStyleable(CompoundButtonStyle.class);
    }

    /**
     * Interface for billing checkbox listener
     */
    public interface BillingCheckListener {

        /**
         * Called when checkbox is checked or not checked
         * @param checked state
         */
        void onChecked(boolean checked);
    }
}
