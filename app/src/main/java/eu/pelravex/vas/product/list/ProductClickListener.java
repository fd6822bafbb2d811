/*
 * Receives the list product the user tapped.
 */
package eu.pelravex.vas.product.list;

import eu.pelravex.vas.product.list.model.Product;

public interface ProductClickListener {

    void onProductClick(Product product);
}
