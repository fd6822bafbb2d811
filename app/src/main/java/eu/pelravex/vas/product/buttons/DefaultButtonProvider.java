/*
 * Returns a new EmptyProductButton for every mode and product and reads neither argument.
 * Subclasses handle their chosen modes and call super for the rest.
 */
package eu.pelravex.vas.product.buttons;

import eu.pelravex.vas.product.OrderMode;
import eu.pelravex.vas.product.buttons.impl.EmptyProductButton;

/**
 * Default, <code>null</code> implementation.
 */
public class DefaultButtonProvider implements ButtonProvider {

	@Override
	public ProductButton createButton(OrderMode mode, OrderableProduct entry) {
		return createDefaultButton();
	}

	protected ProductButton createDefaultButton() {
		return new EmptyProductButton();
	}

}
