/*
 * Handles a successful add card response by starting the fragment's SyncServiceStarter and then
 * leaving the screen as if back were pressed; the response itself is not read.
 */
package eu.pelravex.vas.localitems.loyalty;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.communication.model.SingleQueryResponse;

class LoyaltyCardAddedCallback implements Consumer<SingleQueryResponse> {

	final AddLoyaltyCardFragment fragment;

	LoyaltyCardAddedCallback(AddLoyaltyCardFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void accept(SingleQueryResponse response) {
		fragment.loadingDialog.start();
		fragment.getBaseActivity().onBackPressed();
	}
}
