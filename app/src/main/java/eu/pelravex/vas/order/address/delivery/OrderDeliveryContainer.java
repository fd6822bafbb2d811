/*
 * Vertical linear layout that inflates the order delivery content into itself from every
 * constructor, so it works whether created in code or from XML.
 */
package eu.pelravex.vas.order.address.delivery;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import eu.pelravex.vas.AppResourceIds;

public class OrderDeliveryContainer extends LinearLayout {
    public OrderDeliveryContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public OrderDeliveryContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OrderDeliveryContainer(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Passing this as the root attaches the inflated views as children.
        inflate(getContext(), AppResourceIds.LayoutIds.order_delivery_content, this);
    }
}
