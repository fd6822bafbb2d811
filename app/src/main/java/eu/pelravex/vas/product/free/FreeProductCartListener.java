/*
 * Turns cart additions into free-product requests. Each product added through CartProductAdder
 * becomes a FreeProductOrder sent over the shared operation, with this object as the consumer that
 * receives the SingleQueryResponse through accept.
 */
package eu.pelravex.vas.product.free;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.cart.CartProductAdder;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.product.OrderableProduct;
import eu.pelravex.vas.product.free.model.FreeProductOrder;

import java.math.BigDecimal;

public class FreeProductCartListener implements Consumer, CartProductAdder {

    private ValueRequester<? extends SingleQueryResponse, ? super FreeProductOrder> operation;

    public FreeProductCartListener(ValueRequester<? extends SingleQueryResponse, ? super FreeProductOrder> operation) {
        this.operation = operation;
        // Calls request with this listener as consumer and no order, once, at construction.
        operation.request(this);
    }

    public void onResponse(SingleQueryResponse event) {
    }

    @Override
    public void addProduct(OrderableProduct orderableProduct, BigDecimal bigDecimal) {
        // The quantity argument is not used; the short FreeProductOrder constructor fixes the
        // quantity at one.
        FreeProductOrder order = new FreeProductOrder(orderableProduct.getId(), orderableProduct.getOptionalId(),
                                                      orderableProduct.getAttributes());
        operation.request(this, order);
    }

    @Override
    public void accept(Object o) {
        // Responses arrive untyped through Consumer and are cast to SingleQueryResponse before
        // reaching onResponse.
        onResponse((SingleQueryResponse) o);
    }
}
