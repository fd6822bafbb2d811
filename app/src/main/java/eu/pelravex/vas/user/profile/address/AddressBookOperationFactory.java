/*
 * Builds the requesters the address-book screens use, each wired to a loader: one for the book
 * itself, one for the expanded book and one for updating a single entry. Only
 * createAddressBookHandler looks its loader up from the OperationsProvider; the other two take
 * theirs from the caller.
 */
package eu.pelravex.vas.user.profile.address;

import eu.pelravex.android.IdentityConverter;
import eu.pelravex.android.NullConverter;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.Requester;
import eu.pelravex.operations.ValueRequester;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.communication.model.SingleQueryResponse;
import eu.pelravex.vas.operations.NestedExtractor;
import eu.pelravex.vas.operations.NestedQueryOperation;
import eu.pelravex.vas.operations.PredicatedOperation;
import eu.pelravex.vas.user.profile.address.model.AddressBookEntry;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpanded;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpandedQuery;
import eu.pelravex.vas.user.profile.address.model.AddressBookExpandedResult;
import eu.pelravex.vas.user.profile.address.model.AddressBookResult;
import eu.pelravex.vas.user.profile.address.model.UpdateAddressQuery;

public class AddressBookOperationFactory {

  public static Requester<? extends AddressBook, Boolean> createAddressBookHandler(OperationsProvider provider) {
    // op fills two argument slots of PredicatedOperation, so both slots share this one instance.
    AddressBookOperation op = new AddressBookOperation(provider.getOperations().getLoader(AddressBookResult.class));
    return new PredicatedOperation<>(op, NestedExtractor.getInstance(),
        NullConverter.getInstance(), op, IdentityConverter.getInstance());
  }
  
  public static ValueRequester<? extends AddressBookExpanded, Boolean> createExpandedHandler(Loader<? super AddressBookExpandedQuery,AddressBookExpandedResult> executor, ContextInfoProvider contextInfoProvider) {
    // NestedQueryOperation.create wraps the expanded-book request operation as a ValueRequester.
    return NestedQueryOperation.create(new AddressBookExpandedOperation(executor, contextInfoProvider));
  }

  public static ValueRequester<? extends SingleQueryResponse, ? super AddressBookEntry> createEntryHandler(Loader<? super UpdateAddressQuery,SingleQueryResponse> executor, StateRegistry stateRegistry) {
    // Unlike the other two, this requester also gets the StateRegistry, which
    // UpdateAddressOperation passes on to AbstractLoader.
    return new UpdateAddressOperation(executor, stateRegistry);
  }

}
