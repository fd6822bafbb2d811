/*
 * Presents a cart entry as an orderable product. Option flags, name, id and unit come from the
 * FlaggedProduct, while the entry id and quantity come from the cart entry, and quantity writes go
 * to that entry.
 */
package eu.pelravex.vas.product;

import eu.pelravex.vas.model.objects.AbsSimplifiedCart;
import eu.pelravex.vas.product.buttons.OrderableProduct;
import eu.pelravex.vas.product.options.FlaggedProduct;
import eu.pelravex.vas.quantity.Quantity;
import eu.pelravex.vas.quantity.QuantityUnit;

import java.math.BigDecimal;
import java.util.Map;

public class CartProductEntry implements OrderableProduct {

    private FlaggedProduct options;
    private AbsSimplifiedCart.Entry entry;
    /**
     * Read once in the constructor, so a later change to the options' unit is not reflected here.
     */
    private final QuantityUnit quantityUnit;

    public CartProductEntry(FlaggedProduct options, AbsSimplifiedCart.Entry entry) {
        this.options = options;
        this.entry = entry;
        // options must be non-null, since its unit is read at construction.
        quantityUnit = options.getQuantityUnit();
    }

    @Override
    public boolean isOptionsFixed() {
        return options.isOptionsFixed();
    }

    @Override
    public boolean isQuantityFixed() {
        return options.isQuantityFixed();
    }

    @Override
    public Long getEntryId() {
        return entry.getEntryId();
    }

    @Override
    public void setQuantity(BigDecimal quantity) {
        entry.setQuantity(quantity);
    }

    @Override
    public Quantity toQuantity() {
        Quantity quantity = entry.toQuantity();
        // A null entry quantity becomes Quantity.ZERO, and the result is given this product's
        // unit.
        return (quantity == null ? Quantity.ZERO : quantity).withUnit(quantityUnit);
    }

    @Override
    public Map<String, Object> getAttributes() {
        // Cart entries carry no attributes and no optional id; both methods return null.
        return null;
    }

    public FlaggedProduct getOptions() {
        return options;
    }

    @Override
    public String getName() {
        return options.getName();
    }

    @Override
    public QuantityUnit getQuantityUnit() {
        return quantityUnit;
    }

    @Override
    public Long getOptionalId() {
        return null;
    }

    @Override
    public long getId() {
        return options.getId();
    }
}
