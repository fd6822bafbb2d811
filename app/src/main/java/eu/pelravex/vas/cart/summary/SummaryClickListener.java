/*
 * Adapts a plain view click into a cart summary click callback.
 */
package eu.pelravex.vas.cart.summary;

import android.view.View;

class SummaryClickListener implements View.OnClickListener
{
	final AbsCartSummary summary;
	final CartSummaryClickListener listener;

	SummaryClickListener(AbsCartSummary summary, CartSummaryClickListener listener)
	{
		this.summary = summary;
		this.listener = listener;
	}

	@Override
	public void onClick(View v)
	{
		// Ignores the clicked view v and passes the summary widget given at construction.
		listener.onCartSummaryClicked(summary);

	}
}
