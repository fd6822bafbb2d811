package eu.pelravex.vas.order.history.details;

import eu.pelravex.vas.order.OrderRefreshListener;

/**
 * Refresh listener that starts the place-order window through the fragment's handler current at
 * call time.
 */
class RepeatCallback implements OrderRefreshListener {
	final BaseOrderHistoryDetailsFragment outer;

	RepeatCallback(BaseOrderHistoryDetailsFragment outer) {
		this.outer = outer;
	}

	@Override
	public void onRefresh() {
		outer.orderHandler.placeOrder();
	}
}
