/*
 * Vertical LinearLayout that fills itself with the payment step content layout, so it works
 * whether declared in XML or created in code.
 */
package eu.pelravex.vas.order.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import eu.pelravex.vas.AppResourceIds;

/**
 * Payment step view
 */
public class OrderPaymentContainer extends LinearLayout {

    public OrderPaymentContainer(final Context context) {
        super(context);
        init();
    }

    public OrderPaymentContainer(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderPaymentContainer(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Each constructor calls this, so every creation path gets the vertical orientation and the
     * inflated children, attached directly to this view.
     */
    private void init() {
        setOrientation(VERTICAL);
        inflate(getContext(), AppResourceIds.LayoutIds.order_payment_content, this);
    }
}
