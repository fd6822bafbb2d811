/*
 * Loader provider that wraps each loader obtained from the delegate provider in a
 * ResultActionOperation, together with the event sink, the cache provider and the requested result
 * type. Every getLoader call creates a new wrapper around a freshly requested delegate loader.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.operations.CacheProvider;
import eu.pelravex.operations.Loader;
import eu.pelravex.operations.LoaderProvider;
import eu.pelravex.operations.event.QueueEventSink;

class QueryBuilderFactory implements LoaderProvider<NetworkQuery, OperationResult>
{
	final LoaderProvider delegate;
	final CacheProvider dispatcher;
	final QueueEventSink eventSink;
	final OperationsManager owner;

	QueryBuilderFactory(OperationsManager owner, LoaderProvider delegate, QueueEventSink eventSink, CacheProvider dispatcher)
	{
		this.owner = owner;
		this.delegate = delegate;
		this.eventSink = eventSink;
		this.dispatcher = dispatcher;
	}

	@Override
	public <T extends OperationResult> Loader<NetworkQuery, T> getLoader(Class<T> resultType)
	{
		// The delegate is a raw LoaderProvider, so the loader it returns is not type-checked
		// against resultType at compile time.
		return new ResultActionOperation<T>(delegate.getLoader(resultType), eventSink, dispatcher, resultType);
	}
}
