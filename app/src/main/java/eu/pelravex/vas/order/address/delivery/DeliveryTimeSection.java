/*
 * Shows and validates the delivery time picker for the chosen delivery method. The view is
 * attached to the form group once, and is flagged required and shown only when the method asks for
 * a time. Its values come through a resolver built from the window starter.
 */
package eu.pelravex.vas.order.address.delivery;

import android.view.View;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.form.validation.group.SimpleFormGroup;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.deliverytime.DeliveryTimeResolver;
import eu.pelravex.vas.deliverytime.model.DeliveryTime;
import eu.pelravex.vas.order.model.AvailableDeliveryMethods;
import eu.pelravex.vas.windows.launch.WindowStarter;

/**
 * Controls time of delivery of the order.
 */
public class DeliveryTimeSection {
    private DeliveryTimeView timeView;

    public DeliveryTimeSection(View layout, SimpleFormGroup formGroup, StyleChildren sheet) {
        timeView = (DeliveryTimeView) layout.findViewById(AppResourceIds.IdRes.delivery_time_button);
        timeView.initialize(sheet.child("LabeledSpinner"));
        formGroup.attachView(timeView, layout.getContext());
    }

    private boolean isTimeRequired(AvailableDeliveryMethods.DeliveryMethod deliveryMethod) {
        // A null method counts as not requiring a time.
        return deliveryMethod != null && deliveryMethod.isReqTime();
    }

    public DeliveryTime getTime() {
        return timeView.getValue();
    }

    public void bindMethod(SimpleFormGroup validation, AvailableDeliveryMethods.DeliveryMethod deliveryMethod) {
        boolean required = isTimeRequired(deliveryMethod);
        // The entry flag and visibility change together, so a hidden picker is not flagged
        // required.
        validation.setEntryFlag(timeView, required);
        timeView.setVisibility(required ? View.VISIBLE : View.GONE);
    }

    public void bindTime(WindowStarter windowStarter, DeliveryTime value) {
        DeliveryTimeResolver receiver = new DeliveryTimeResolver(windowStarter);
        // The resolver and view are linked both ways before the initial value is set.
        timeView.setValueResolver(receiver);
        receiver.setCallback(timeView);
        timeView.setValue(value);
    }
}
