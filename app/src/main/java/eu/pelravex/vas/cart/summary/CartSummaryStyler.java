/*
 * Presenter that also sets up its view in configure: the currency, the click listener and the
 * style. The style always comes from the "CartSummarySmall" child, whatever kind of view it is.
 */
package eu.pelravex.vas.cart.summary;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.logic.money.Money.Currency;

public class CartSummaryStyler extends CartSummaryPresenter
{

	public CartSummaryStyler(CartSummaryView view)
	{
		super(view);
	}

	public void configure(StyleChildren children, Currency currency, CartSummaryClickListener listener)
	{
		CartSummaryView view = getView();

		// Set before the style is applied, so later price lookups in bindSummary use this
		// currency.
		view.setCurrency(currency);
		view.setOnCartSummaryClickedListener(listener);
		view.initialize(children.child("CartSummarySmall"));
	}

}
