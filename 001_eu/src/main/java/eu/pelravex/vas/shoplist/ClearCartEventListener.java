package eu.pelravex.vas.shoplist;

import eu.pelravex.android.event.EventListener;
import eu.pelravex.operations.event.OperationMessage;
import eu.pelravex.vas.actions.ActionType;

class ClearCartEventListener implements EventListener {

    final ShopListProductsFragment fragment;

    ClearCartEventListener(ShopListProductsFragment fragment) {
        this.fragment = fragment;
    }

    public void onClearCartEvent(OperationMessage<ActionType> data) {
        // Products are added only when the clear succeeded; otherwise nothing is added.
        if (data.getEnvelope().isSuccessful()) {
            fragment.addAllToCart();
        }
    }

    @Override
    public void onEvent(Object value) {
        onClearCartEvent((OperationMessage) value);
    }
}
