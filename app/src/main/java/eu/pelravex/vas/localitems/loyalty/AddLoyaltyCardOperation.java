/*
 * Loader for the add card request. keyOf turns the LoyaltyCardParams it receives into an
 * AddLoyaltyCardQuery that wraps an AddLoyaltyCardRequest.
 */
package eu.pelravex.vas.localitems.loyalty;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Loader;
import eu.pelravex.vas.localitems.loyalty.model.AddLoyaltyCardQuery;
import eu.pelravex.vas.localitems.loyalty.model.AddLoyaltyCardRequest;
import eu.pelravex.vas.localitems.loyalty.model.LoyaltyCardParams;

public class AddLoyaltyCardOperation extends AbstractLoader {

	protected AddLoyaltyCardOperation(Loader operation, StateRegistry owner) {
		super(operation, owner);
	}

	protected AddLoyaltyCardQuery buildQuery(LoyaltyCardParams params) {
		return new AddLoyaltyCardQuery(new AddLoyaltyCardRequest(params));
	}

	@Override
	protected Object keyOf(Object q) {
		// A non-null key of any other type fails this cast with a ClassCastException.
		return buildQuery((LoyaltyCardParams) q);
	}
}
