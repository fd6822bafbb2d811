/*
 * Chooses the button to show for a product, given the order mode it is shown in.
 */
package eu.pelravex.vas.product.buttons;

import eu.pelravex.vas.product.OrderMode;

public interface ButtonProvider {
	ProductButton createButton(OrderMode orderMode, OrderableProduct product);
}
