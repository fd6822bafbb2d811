/*
 * Fans out cart summary results to registered listeners and remembers the latest summary. A
 * listener added later gets that summary at once. Results arrive through accept, which expects a
 * CartSummaryResult. Each result first sends stopSummaryUpdates and then the new summary to every
 * listener, so views leave the busy state before showing data.
 */
package eu.pelravex.vas.cart.summary;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.cart.model.CartSummary;
import eu.pelravex.vas.cart.model.CartSummaryResult;

import java.util.LinkedList;
import java.util.List;

public class CartSummaryDispatcher implements Consumer, CartSummaryListener, CartSummarySource
{
	private CartSummary summary;
	private List<CartSummaryListener> listeners = new LinkedList<CartSummaryListener>();

	@Override
	public void onSummaryChanged(CartSummary summary)
	{
		// The summary is cached even when it is null. A null cache is not replayed to new
		// listeners.
		this.summary = summary;
		for (CartSummaryListener list : listeners)
			list.onSummaryChanged(summary);
	}

	public void onResult(CartSummaryResult result)
	{
		stopSummaryUpdates();
		onSummaryChanged(result.getResult());
	}

	@Override
	public void addListener(CartSummaryListener listener)
	{
		listeners.add(listener);
		if (summary != null)
			listener.onSummaryChanged(summary);
	}

	@Override
	public void removeListener(CartSummaryListener listener)
	{
		listeners.remove(listener);
	}

	@Override
	public void accept(Object result)
	{
		// Any object that is not a CartSummaryResult causes a ClassCastException here.
		onResult((CartSummaryResult) result);
	}

	@Override
	public void startSummaryUpdates()
	{
		for (CartSummaryListener list : listeners)
			list.startSummaryUpdates();
	}

	@Override
	public void stopSummaryUpdates()
	{
		for (CartSummaryListener list : listeners)
			list.stopSummaryUpdates();
	}

}
