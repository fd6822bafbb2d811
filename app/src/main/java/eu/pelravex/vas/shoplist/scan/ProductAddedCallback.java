/*
 * Reached only through AddToShopListCallback after a successful add with status 0; it confirms the
 * addition with a toast and closes the progress spinner.
 */
package eu.pelravex.vas.shoplist.scan;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.communication.model.SingleQueryResponse;

class ProductAddedCallback implements Consumer<SingleQueryResponse> {
	final ScanAndAddToShopListActivity activity;

	ProductAddedCallback(ScanAndAddToShopListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void accept(SingleQueryResponse data) {
		activity.showToast(activity.productAddedMessage);
		activity.dismissProgress();
	}
}
