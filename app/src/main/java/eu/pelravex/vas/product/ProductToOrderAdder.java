/*
 * Satisfies both adder contracts by opening the order window rather than adding to a cart. Each
 * call builds a PlaceNewOrderDocket from the products, and the window is called with it as the
 * root.
 */
package eu.pelravex.vas.product;

import eu.pelravex.vas.cart.CartProductAdder;
import eu.pelravex.vas.model.objects.ProductToAdd;
import eu.pelravex.vas.order.OrderWindowSource;
import eu.pelravex.vas.order.model.PlaceNewOrderDocket;
import eu.pelravex.vas.order.placer.OrderWithDocketIntentManipulator;
import eu.pelravex.vas.windows.caller.WindowCaller;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ProductToOrderAdder implements CartProductAdder, ProductListAdder {

    private WindowCaller windowCaller;
    private OrderWindowSource order;

    public ProductToOrderAdder(WindowCaller windowCaller, OrderWindowSource order) {
        this.windowCaller = windowCaller;
        this.order = order;
    }

    private void placeOrder(List<ProductToAdd> products) {
        windowCaller.builderWithAction(order.getWindow(), new OrderWithDocketIntentManipulator(new PlaceNewOrderDocket(products))).prepare().chooseRoot().call();
    }

    @Override
    public void addProduct(OrderableProduct product, BigDecimal quantity) {
        // A single product becomes a one-element list that uses the quantity given here.
        List<ProductToAdd> products = Arrays.asList(
                new ProductToAdd(product.getId(), quantity, product.getOptionalId(), product.getAttributes()));
        placeOrder(products);
    }

    @Override
    public void addProducts(Collection<ProductToAdd> products) {
        // Copied into an ArrayList because placeOrder takes a List while callers may pass any
        // Collection.
        placeOrder(new ArrayList<>(products));
    }

}
