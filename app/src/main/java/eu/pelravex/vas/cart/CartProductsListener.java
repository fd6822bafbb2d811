/*
 * Receives each product newly added to the cart, and the whole pending products-to-add list
 * whenever that list changes.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.vas.model.objects.ProductToAdd;
import eu.pelravex.vas.product.OrderableProduct;

import java.math.BigDecimal;
import java.util.List;

public interface CartProductsListener {

    void onProductAdded(OrderableProduct product, BigDecimal quantity);

    void onProductsToAddChanged(List<ProductToAdd> products);
}
