/*
 * A cart item whose quantity can be set and read back as a Quantity.
 */
package eu.pelravex.vas.cart;

public interface EditableCartEntry extends CartItem, QuantityEditable {
}
