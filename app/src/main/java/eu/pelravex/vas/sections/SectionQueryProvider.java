/*
 * The constructor builds one EventFilteringOperation from the fragment's helper, the refreshable
 * and the toggleable. Subclasses reach it through getQueryExecutor as a LoaderProvider. wrapQuery
 * adapts a query so callers can pass a Section: the converter turns the Section into the query's
 * parameter, and NestedExtractor takes the inner value out of the SingleQueryResult reply.
 */
package eu.pelravex.vas.sections;

import eu.pelravex.android.Converter;
import eu.pelravex.operations.LoaderProvider;
import eu.pelravex.operations.MappingRequester;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.communication.model.SingleQueryResult;
import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.model.objects.AbsItemTypes;
import eu.pelravex.vas.operations.EventFilteringOperation;
import eu.pelravex.vas.operations.NestedExtractor;
import eu.pelravex.vas.operations.NetworkQuery;
import eu.pelravex.vas.operations.OperationResult;
import eu.pelravex.vas.operations.OperationResultEvent;
import eu.pelravex.vas.operations.OperationScreenFactory;
import eu.pelravex.vas.operations.Refreshable;
import eu.pelravex.vas.ui.Toggleable;

/**
 * Creates queries to server based on request for section data as parameters.
 */
public abstract class SectionQueryProvider {
	private EventFilteringOperation<OperationResultEvent, OperationResult> queryExecutor;

	protected SectionQueryProvider(BaseFragment fragment, Refreshable refreshable, Toggleable toggleable) {
		queryExecutor = OperationScreenFactory.create(fragment.getFragmentHelper(), fragment, refreshable, toggleable);
	}

	protected <NT, MT extends SingleQueryResult<NT>, MP> Requester<NT, ? super AbsItemTypes.Section> wrapQuery(Requester<MT, MP> query,
			Converter<? super AbsItemTypes.Section, ? extends MP> parametersConverter) {
		// MT is the raw query result, MP the query parameter, and NT the extracted value handed
		// back to callers.
		return new MappingRequester<MT, MP, NT, AbsItemTypes.Section>(query, NestedExtractor.<MT, NT> getInstance(), parametersConverter);
	}

	protected LoaderProvider<NetworkQuery, OperationResult> getQueryExecutor() {
		return queryExecutor;
	}
}
