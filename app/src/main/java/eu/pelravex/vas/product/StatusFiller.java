/*
 * Fills the item_status text view, under the style name Status, with the item's status name. It
 * writes null when the status is missing or showStatus is false.
 */
package eu.pelravex.vas.product;

import android.view.View;

import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.model.objects.ProductStatuses;
import eu.pelravex.vas.ui.TextViewBinder;

public class StatusFiller<PS extends HasStatus> extends TextViewBinder {

    public static final int ITEM_STATUS = AppResourceIds.IdRes.item_status;

    private boolean showStatus;

    public StatusFiller(View view, boolean showStatus) {
        super(view, ITEM_STATUS, "Status");
        this.showStatus = showStatus;
    }

    protected final CharSequence formatItemStatus(PS item) {
        ProductStatuses.Status status = item.getStatus();
        return formatStatus(status);
    }

    protected String formatStatus(ProductStatuses.Status status) {
        // formatItemStatus is final, so subclasses change only this step.
        return status != null && showStatus ? status.getName() : null;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected CharSequence formatText(Object value) {
        return formatItemStatus((PS) value);
    }

    protected boolean isShowStatus() {
        return showStatus;
    }

}
