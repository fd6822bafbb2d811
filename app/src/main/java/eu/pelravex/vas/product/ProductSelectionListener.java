/*
 * Callback that receives a selected product paired with its type id.
 */
package eu.pelravex.vas.product;

public interface ProductSelectionListener {

    void onProductSelected(ProductWithTypeRepresentation product);

}
