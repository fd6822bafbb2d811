package eu.pelravex.vas.product.buttons;

import eu.pelravex.vas.cart.EditableCartEntry;
import eu.pelravex.vas.product.options.FlaggedProduct;

/**
 * Represents a basic product that can be added to cart.
 */
public interface OrderableProduct extends EditableCartEntry, FlaggedProduct {}
