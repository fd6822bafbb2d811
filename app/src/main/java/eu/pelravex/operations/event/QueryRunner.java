package eu.pelravex.operations.event;

import eu.pelravex.android.event.Filter;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.EventLoader;
import eu.pelravex.operations.LoadHandle;
import eu.pelravex.operations.Loader;

/**
 * Runs a query through the executor, passing its events to the handler.
 * 
 * @param <Query>
 *            Query type for the load operation.
 * @param <Result>
 *            Result type of the load operation.
 * @param <Event>
 *            Event type of the operation.
 */
public class QueryRunner<Query, Result, Event> implements Loader<Query, Result> {
	private EventLoader<Query, Result, ? extends Event> executor;
	private Filter<? super Event> keyMapper;
	private EventHandler<? super Event, ? super Query> handler;

	public QueryRunner(EventLoader<Query, Result, ? extends Event> executor,
			Filter<? super Event> keyMapper, EventHandler<? super Event, ? super Query> handler) {
		this.executor = executor;
		this.keyMapper = keyMapper;
		this.handler = handler;
	}

	@Override
	public LoadHandle<Result> load(Query query, Consumer<? super Result> consumer) {
		// Handler and key mapper are fixed at construction, so every load through this runner
		// shares the same handler and filter.
		return executor.load(query, consumer, handler, keyMapper);
	}
}
