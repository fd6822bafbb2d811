/*
 * Exposes a cart entry id and its product id as primitive longs.
 */
package eu.pelravex.vas.cart;

public interface SelectableEntry {
    long getEntryIdValue();

    long getProductId();
}
