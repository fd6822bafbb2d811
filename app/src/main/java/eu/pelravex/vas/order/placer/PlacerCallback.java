package eu.pelravex.vas.order.placer;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.order.MainOrderResult;

/**
 * Forwards a placement result to the OrderResultCallback.
 */
class PlacerCallback implements Consumer<MainOrderResult> {

	final OrderPlacer placer;
	final OrderResultCallback listener;

	PlacerCallback(OrderPlacer placer, OrderResultCallback listener) {
		this.placer = placer;
		this.listener = listener;
	}

	/**
	 * onResult runs before accept, and listeners see the result in that order.
	 */
	@Override
	public void accept(MainOrderResult result) {
		listener.onResult(result);
		listener.accept(result);
	}
}
