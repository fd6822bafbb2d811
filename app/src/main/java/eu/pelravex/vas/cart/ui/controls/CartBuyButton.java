/*
 * Product button with a phrase label that forwards its product to a buy listener when performed.
 * The displayed text comes from textId and is resolved once in the constructor; buttonLabel is
 * only handed to the superclass.
 */
package eu.pelravex.vas.cart.ui.controls;

import eu.pelravex.vas.phrases.HasPhrases;
import eu.pelravex.vas.product.buttons.impl.AbstractProductButton;
import eu.pelravex.vas.product.options.FlaggedProduct;
import eu.pelravex.vas.utils.ResourceUtils;

public class CartBuyButton extends AbstractProductButton {
	public interface BuyListener {
		void onBuy(FlaggedProduct options);
	}
	
	private final FlaggedProduct options;
	private final BuyListener listener;
	private final String label2;

	public CartBuyButton(String buttonLabel, FlaggedProduct options, BuyListener listener, HasPhrases phrases, int textId) {
		super(buttonLabel);
		
		this.options = options;
		this.listener = listener;
		this.label2 = ResourceUtils.getPhrase(textId, phrases);
	}


	@Override
	protected CharSequence getLabelText() {
		return label2;
	}

	@Override
	protected void onPerform() {
		// With a null listener, performing the button does nothing.
		if (listener != null) listener.onBuy(options);
	}
}
