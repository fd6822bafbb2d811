/*
 * An order line holding the product id, optional id, attributes and quantity exactly as given.
 * Nothing is checked or copied, so a null optional id, attribute map or quantity is returned as
 * null.
 */
package eu.pelravex.vas.product;

import eu.pelravex.vas.quantity.Quantity;

import java.util.Map;

public class ProductQuantityEntry implements ProductQuantity {

    private long productId;
    private Long optionalId;
    private Map<String, Object> attributes;
    private Quantity quantity;

    public ProductQuantityEntry(long productId, Long optionalId, Map<String, Object> attributes, Quantity quantity) {
        this.productId = productId;
        this.optionalId = optionalId;
        this.attributes = attributes;
        this.quantity = quantity;
    }

    @Override
    public Quantity getQuantity() {
        return quantity;
    }

    @Override
    public Map<String, Object> getAttributes() {
        return attributes;
    }

    @Override
    public Long getOptionalId() {
        return optionalId;
    }

    @Override
    public long getId() {
        return productId;
    }

}
