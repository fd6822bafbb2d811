/*
 * Static factories that wire repertory loaders from an OperationsProvider into requesters. The
 * days requester takes a Boolean key, which RepertoryDaysLoader sets to false for stored days and
 * true for a reload. The events requester takes the Calendar day that RepertoryListFragment
 * passes. Each call builds new objects.
 */
package eu.pelravex.vas.events.repertory;

import eu.pelravex.android.IdentityConverter;
import eu.pelravex.android.NullConverter;
import eu.pelravex.operations.MappingRequester;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.base.OperationsProvider;
import eu.pelravex.vas.events.model.RepertoryDays;
import eu.pelravex.vas.events.model.RepertoryDaysResult;
import eu.pelravex.vas.events.model.RepertoryEvents;
import eu.pelravex.vas.events.model.RepertoryEventsResult;
import eu.pelravex.vas.operations.NestedExtractor;
import eu.pelravex.vas.operations.PredicatedOperation;

import java.util.Calendar;

public class RepertoryOperations {

	public static Requester<? extends RepertoryDays, Boolean> createDaysOperation(OperationsProvider operationsProvider) {
		// The provider is passed as the context info provider as well, so it fills both roles.
		RepertoryDaysOperation daysOperation = new RepertoryDaysOperation(operationsProvider.getOperations().getLoader(
				RepertoryDaysResult.class), operationsProvider);
		// The same days operation fills two slots of the predicated operation, next to the nested
		// extractor and the null and identity converters.
		Requester<? extends RepertoryDays, Boolean> bool = new PredicatedOperation<>( daysOperation,
				NestedExtractor.getInstance(), NullConverter.getInstance(),
				daysOperation, IdentityConverter.getInstance());
		return bool;
	}

	public static Requester<? extends RepertoryEvents, ? super Calendar> createEventsOperation(
			OperationsProvider operationsProvider) {
		RepertoryEventsOperation operation = new RepertoryEventsOperation(operationsProvider.getOperations().getLoader(
				RepertoryEventsResult.class));
		// Results pass through the nested extractor and the identity converter.
		Requester<? extends RepertoryEvents, ? super Calendar> operations = new MappingRequester<>( operation,
				NestedExtractor.getInstance(),
				IdentityConverter.getInstance());
		return operations;
	}
}
