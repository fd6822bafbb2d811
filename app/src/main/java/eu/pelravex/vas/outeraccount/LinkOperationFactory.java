/*
 * Builds the link request. A generic LinkOuterAccountResult operation from OperationFactory is
 * wrapped in LinkOuterAccountOperation, with the same provider also passed as its context info
 * provider.
 */
package eu.pelravex.vas.outeraccount;

import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.base.components.OperationFactory;
import eu.pelravex.vas.outeraccount.model.LinkOuterAccountResult;
import eu.pelravex.vas.outeraccount.model.OuterAccountLinkingParams;

public class LinkOperationFactory {

    public static ValueRequester<? extends LinkOuterAccountResult, ? super OuterAccountLinkingParams> create(OperationsProvider provider) {
        return new LinkOuterAccountOperation(OperationFactory.createOperation(provider, LinkOuterAccountResult.class), provider);
    }
}
