/*
 * Builds the requester that fetches an event plan: a query operation using the loader registered
 * for EventPlanResult, wrapped so the nested result is extracted and passed on unconverted.
 */
package eu.pelravex.vas.events.plan;

import eu.pelravex.android.IdentityConverter;
import eu.pelravex.operations.LoaderProvider;
import eu.pelravex.operations.MappingRequester;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.base.components.ContextInfoProvider;
import eu.pelravex.vas.events.model.EventPlan;
import eu.pelravex.vas.events.model.EventPlanResult;
import eu.pelravex.vas.events.model.EventSectorParams;
import eu.pelravex.vas.operations.NestedExtractor;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.OperationResult;

public class EventPlanOperations {

	/**
	 * The ContextInfoProvider goes to the query operation; EventPlanActivity passes its controller
	 * both as it and as the loader provider.
	 */
	public static Requester<? extends EventPlan, ? super EventSectorParams> create(LoaderProvider<NetworkQuery, OperationResult> loader, ContextInfoProvider wih) {
		EventPlanQueryOperation queryOperation = new EventPlanQueryOperation(loader.getLoader(EventPlanResult.class), wih);
		return new MappingRequester<>(queryOperation, NestedExtractor.getInstance(),
				IdentityConverter.getInstance());
	}

}
