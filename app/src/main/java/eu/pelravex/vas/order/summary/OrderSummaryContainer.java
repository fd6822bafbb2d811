/*
 * Vertical LinearLayout that inflates the summary content layout into itself, whichever of the
 * three constructors creates it.
 */
package eu.pelravex.vas.order.summary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import eu.pelravex.vas.AppResourceIds;

/**
 * The actual container used in {@link OrderSummaryFragment}
 */
public class OrderSummaryContainer extends LinearLayout {

    public OrderSummaryContainer(Context context) {
        super(context);
        initView();
    }

    public OrderSummaryContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OrderSummaryContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // Fixing the id here lets OrderSummaryFragment find this view by
        // order_summary_content_container and insert the product list at its top.
        setId(AppResourceIds.IdRes.order_summary_content_container);
        // Passing this as the root attaches the inflated children directly to the container.
        inflate(getContext(), AppResourceIds.LayoutIds.order_summary_content, this);
    }

}
