/*
 * A cart product entry whose options object is a list Product. It exposes that Product both as a
 * FlaggedProduct and through the typed getProduct.
 */
package eu.pelravex.vas.product.list;

import eu.pelravex.vas.model.objects.AbsSimplifiedCart;
import eu.pelravex.vas.product.CartProductEntry;
import eu.pelravex.vas.product.list.model.Product;
import eu.pelravex.vas.product.options.FlaggedProduct;

public class ProductListItem extends CartProductEntry {

    public ProductListItem(Product product, AbsSimplifiedCart.Entry entryInfo) {
        super(product, entryInfo);
    }

    @Override
    public FlaggedProduct getOptions() {
        return getProduct();
    }

    public Product getProduct() {
        // The cast assumes the options stored by CartProductEntry are the Product passed to the
        // constructor.
        return (Product) super.getOptions();
    }
}
