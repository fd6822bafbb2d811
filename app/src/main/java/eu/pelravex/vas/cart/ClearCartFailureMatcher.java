/*
 * Key filter that takes an ActionEvent's first action as its key and compares it with the key
 * given at construction, which is CLEAR_CART in CartOperationsFactory.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.android.event.KeyFilter;
import eu.pelravex.vas.operations.ActionEvent;

final class ClearCartFailureMatcher extends KeyFilter {

    ClearCartFailureMatcher(Object actionKey) {
        super(actionKey);
    }

    @Override
    protected Object extractKey(Object object) {
        return extractClearCartResult((ActionEvent) object);
    }

    protected Object extractClearCartResult(ActionEvent result) {
        return result.getFirst();
    }
}
