/*
 * Puts a new-order docket into a launch Intent as a Parcelable extra and reads it back. The
 * factory treats a non-null docket as the signal to choose new-order placement.
 */
package eu.pelravex.vas.order.placer;

import android.content.Intent;

import eu.pelravex.vas.order.model.PlaceNewOrderDocket;
import eu.pelravex.vas.windows.launch.IntentHandler;

public class OrderWithDocketIntentManipulator implements IntentHandler {

    private static final String ORDER_DOCKET = "OrderWithDocketIntentManipulator.ORDER_DOCKET";

    private PlaceNewOrderDocket docket;

    public OrderWithDocketIntentManipulator(PlaceNewOrderDocket docket) {
        this.docket = docket;
    }

    @Override
    public void handleIntent(Intent intent) {
        intent.putExtra(ORDER_DOCKET, docket);
    }

    public static PlaceNewOrderDocket readDocket(Intent intent) {
        // getParcelableExtra returns null when the extra is missing, and the factory reads that as
        // having no docket.
        PlaceNewOrderDocket docket = intent.getParcelableExtra(ORDER_DOCKET);
        return docket;
    }
}
