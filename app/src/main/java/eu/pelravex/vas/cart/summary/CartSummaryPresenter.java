/*
 * Forwards listener calls to a view. A summary change goes to showSummary, and starting or
 * stopping updates turns the view's busy state on or off.
 */
package eu.pelravex.vas.cart.summary;

import eu.pelravex.vas.cart.model.CartSummary;

public class CartSummaryPresenter implements CartSummaryListener
{

	private CartSummaryView view;

	public CartSummaryPresenter(CartSummaryView view)
	{
		this.view = view;
	}

	protected CartSummaryView getView()
	{
		return view;
	}

	@Override
	public void onSummaryChanged(CartSummary cartSummary)
	{
		view.showSummary(cartSummary);
	}

	@Override
	public void startSummaryUpdates()
	{
		view.setBusy(true);
	}

	@Override
	public void stopSummaryUpdates()
	{
		view.setBusy(false);
	}
}
