/*
 * Receives the cart summary result through the generic Consumer interface and passes its inner
 * result to the styler, which updates the small cart summary view. The activity reference is
 * stored but not read here.
 */
package eu.pelravex.vas.places.list;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.cart.model.CartSummaryResult;
import eu.pelravex.vas.cart.summary.CartSummaryStyler;

class CartSummaryCallback implements Consumer {

	final PlacesListActivity activity;
	final CartSummaryStyler summary;

	CartSummaryCallback(PlacesListActivity activity, CartSummaryStyler summary) {
		this.activity = activity;
		this.summary = summary;
	}

	public void onCartSummary(CartSummaryResult summaryResult) {
		summary.onSummaryChanged(summaryResult.getResult());
	}

	@Override
	public void accept(Object object) {
		// The argument is cast unchecked, so anything other than a CartSummaryResult throws
		// ClassCastException.
		onCartSummary((CartSummaryResult) object);
	}

}
