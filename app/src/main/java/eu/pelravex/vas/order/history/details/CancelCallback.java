/*
 * Order action the details fragment passes twice to the cancel operation; execute does no work.
 */
package eu.pelravex.vas.order.history.details;

import eu.pelravex.vas.order.OrderAction;

class CancelCallback implements OrderAction {
	final BaseOrderHistoryDetailsFragment outer;

	CancelCallback(BaseOrderHistoryDetailsFragment outer) {
		this.outer = outer;
	}

	@Override
	public void execute() {
		// nothing happens
	}
}
