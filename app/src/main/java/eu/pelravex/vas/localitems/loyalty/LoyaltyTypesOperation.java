/*
 * Operation that requests the loyalty card types through the given loader, using one
 * LoyaltyTypesQuery created at construction.
 */
package eu.pelravex.vas.localitems.loyalty;

import eu.pelravex.operations.Loader;
import eu.pelravex.vas.localitems.loyalty.model.LoyaltyTypesQuery;
import eu.pelravex.vas.localitems.loyalty.model.LoyaltyTypesResult;
import eu.pelravex.vas.operations.ConstantValueOperation;

public class LoyaltyTypesOperation extends
		ConstantValueOperation<LoyaltyTypesQuery, LoyaltyTypesResult> {

	public LoyaltyTypesOperation(Loader<? super LoyaltyTypesQuery, LoyaltyTypesResult> operation) {
		super(operation, new LoyaltyTypesQuery());
	}
}
