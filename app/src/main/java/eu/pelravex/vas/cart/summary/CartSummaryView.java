/*
 * Contract for a cart summary widget: show a summary, toggle a busy state, choose the currency for
 * prices, report clicks, and take a style through StyleInitializer.
 */
package eu.pelravex.vas.cart.summary;

import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.vas.cart.model.CartSummary;
import eu.pelravex.vas.logic.money.Money.Currency;

public interface CartSummaryView extends StyleInitializer
{
	void showSummary(CartSummary cartSummary);

	void setBusy(boolean busy);

	void setCurrency(Currency currency);

	void setOnCartSummaryClickedListener(CartSummaryClickListener listener);

}
