package eu.pelravex.vas.product;

import eu.pelravex.vas.model.objects.ProductToAdd;

import java.util.Collection;

/**
 * Api of products adder.
 */
public interface ProductListAdder {

    /**
     * Add products to list
     */
    void addProducts(Collection<ProductToAdd> products);

}
