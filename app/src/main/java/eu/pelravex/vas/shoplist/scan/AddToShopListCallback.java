/*
 * Consumer that marks the scan controller as having added an item, then forwards the response to a
 * delegate.
 */
package eu.pelravex.vas.shoplist.scan;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.communication.model.SingleQueryResponse;

class AddToShopListCallback implements Consumer<SingleQueryResponse> {
	final ShopListScanController owner;
	final Consumer delegate;

	AddToShopListCallback(ShopListScanController owner, Consumer delegate) {
		this.owner = owner;
		this.delegate = delegate;
	}

	@Override
	public void accept(SingleQueryResponse d) {
		// Only a successful response whose first status value is 0 counts. Any other response is
		// dropped: itemAdded stays unchanged and the delegate is not called.
		if (d.isSuccess() && d.getFirstStatusValue() == 0) {
			owner.itemAdded = true;
			delegate.accept(d);
		}
	}
}
