/*
 * Fixes the filtering operation's event and result types to OperationResultEvent and
 * OperationResult. All behaviour is inherited: the constructor passes the source, loader provider,
 * filter and default handler straight up.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.android.event.Filter;
import eu.pelravex.android.event.Source;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.LoaderProvider;
import eu.pelravex.operations.event.EventHandler;
import eu.pelravex.operations.event.EventRecord;

/**
 * The queries of one screen: loaders of the component's operations whose statuses, exceptions and
 * cycles drive that screen's views.
 */
public class ScreenLoaderFactory extends EventFilteringOperation<OperationResultEvent, OperationResult> {

	public ScreenLoaderFactory(Source<? extends EventRecord<? extends NetworkQuery, ? extends OperationResultEvent>> source,
			LoaderProvider<NetworkQuery, ? super OperationResult> loaderProvider, Filter<? super OperationResultEvent> predicate,
			EventHandler<? super OperationResultEvent, ? super NetworkQuery> handler) {
		super(source, loaderProvider, predicate, handler);
	}

	/**
	 * createLoader is an alias of the inherited getLoader.
	 */
	public <T extends OperationResult> Loader<NetworkQuery, T> createLoader(Class<T> type) {
		return getLoader(type);
	}
}
