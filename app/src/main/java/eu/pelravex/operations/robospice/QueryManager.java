/*
 * Public calls such as execute, cancel and restart never reach the spice manager directly; they
 * enqueue LoadTask, RefreshTask or ConditionalLoadTask on a DeliveryQueue that the attached
 * lifecycle switches off on stop and on on start. Each query gets a RequestEntry that serves as
 * the RoboSpice listener, tracks whether its run is finished, cancelled or still due to execute,
 * and forwards success or a mapped failure to the callback. While stopped, entries ignore
 * callbacks and stay unfinished, so the next start re-dispatches them. save returns the unfinished
 * queries, and after restore, restart uses that list.
 */
package eu.pelravex.operations.robospice;

import android.content.Context;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.PendingRequestListener;

import eu.pelravex.android.ComputingCache;
import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleAdapter;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.lifecycle.LifecycleEventFilter;
import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.operations.Callback;
import eu.pelravex.operations.DeliveryQueue;
import eu.pelravex.operations.OperationExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs queries through a spice manager, keeps track of pending ones across the lifecycle
 * and delivers their results to callbacks.
 *
 * @param <Q>
 * @param <Error>
 */
public class QueryManager<Q extends Expirable, Error> implements Restorable, OperationExecutor<Q, Error> {
	/**
	 * Binds the spice manager and delivery queue to start/stop events; paused is shared with every
	 * RequestEntry.
	 */
	private class LifecycleCallback extends LifecycleAdapter {
		private final Context context;

		public LifecycleCallback(Context context) {
			this.context = context;
		}

		@Override
		protected void onStart() {
			spiceManager.start(context);
			if (paused) {
				paused = false;
				resumeAll();
			}
			dispatcher.setActive(true);
		}

		@Override
		protected void onStop() {
			// With paused set, every entry ignores callbacks until the next start while keeping
			// finished false, so resumeAll picks them up again.
			paused = true;
			dispatcher.setActive(false);
			spiceManager.shouldStop();
		}
	}

	private DeliveryQueue dispatcher = new DeliveryQueue();
	SpiceManager spiceManager;
	private RetryPolicyProvider retryPolicy;
	private ErrorMapper<? extends Error> errorMapper;
	private RequestFactory<? super Q> requestFactory;

	private ValueMap<Q, RequestEntry> pendingEntries = new ValueMap<Q, RequestEntry>();

	private ComputingCache<Q, RequestEntry> requestCache = new RequestEntryCache(this, pendingEntries);

	/**
	 * Queries restored from saved state; restart starts a query only if it can be removed from
	 * here, and reset removes delivered ones.
	 */
	private List<Q> results = Collections.emptyList();

	private boolean paused;

	public QueryManager(SpiceManager spiceManager, RequestFactory<? super  Q> requestFactory, ErrorMapper<? extends Error> errorMapper) {
		this.spiceManager = spiceManager;
		this.requestFactory = requestFactory;
		this.errorMapper = errorMapper;
	}

	public QueryManager(SpiceManager spiceManager, RetryPolicyProvider retryPolicy, RequestFactory<? super  Q> requestFactory, ErrorMapper<? extends Error> errorMapper) {
		this(spiceManager, requestFactory, errorMapper);
		this.retryPolicy = retryPolicy;
	}

	private <T> SpiceRequest<T> createRequest(Q query, Class<T> serviceClass) {
		SpiceRequest<T> request = requestFactory.createRequest(serviceClass, query);
		// Every request gets priority 0; without a retry provider, the factory's own retry policy
		// is kept.
		request.setPriority(0);
		if (retryPolicy != null) {
			request.setRetryPolicy(retryPolicy.getRetryPolicy());
		}
		return request;
	}

	<T> RequestEntry<T> obtainEntry(Q query) {
		return (RequestEntry<T>) requestCache.get(query);
	}


	<T> RequestEntry<T> newEntry(Q query, Callback<? super T, ? super Error> callback) {
		RequestEntry<T> entry = obtainEntry(query);
		entry.query = query;
		entry.callback = callback;
		return entry;
	}

	private <T> void addToList(List<Q> list, RequestEntry<T> entry) {
		list.add(entry.query);
	}

	private boolean isInFlight(QueryManager.RequestEntry entry) {
		// finished starts true and only start clears it, so new, delivered or cancelled entries
		// are not in flight.
		return !entry.finished;
	}

	private <T> void dispatchEntry(RequestEntry<T> entry) {
		// entry.request is set here, because only start clears finished; re-dispatch is queued
		// through execute like a new load.
		execute(entry.query, entry.request.getResultType(), entry.callback);
	}

	boolean removeQuery(Q query) {
		return results.remove(query);
	}

	private void resumeAll() {
		for (QueryManager.RequestEntry entry : pendingEntries) {
			if (isInFlight(entry)) {
				dispatchEntry(entry);
			}
		}
	}

	final <T> void start(Q query, Class<T> clazz, Callback<? super T, ? super Error> callback) {
		SpiceRequest<T> request = createRequest(query, clazz);
		final RequestEntry<T> entry = newEntry(query, callback);
		// Resets the entry for a new run: delivering allows one execute from onRequestNotFound,
		// and a cancelled flag from an earlier cancel is cleared.
		entry.finished = false;
		entry.request = request;
		entry.delivering = true;
		entry.cancelled = false;
		// If RoboSpice has a pending request under this query key, the entry joins it; otherwise
		// onRequestNotFound runs and executes the new request.
		spiceManager.addListenerIfPending(clazz, query, entry);
	}

	public List<Q> getPendingQueries() {
		List<Q> keys = new ArrayList<Q>();
		for (final RequestEntry entry : pendingEntries) {
			if (isInFlight(entry)) {
				addToList(keys, entry);
			}
		}
		return keys;
	}

	public void attachLifecycle(Source<LifecycleEvent> lifecycleSource, final Context context) {
		dispatcher.setActive(false);
		lifecycleSource.subscribe(LifecycleEventFilter.START_STOP, new LifecycleCallback(context));
	}

	/**
	 * Queues a task that starts the query and delivers its result to the callback.
	 */
	public <T> void execute(Q query, Class<T> service, Callback<? super T, ? super Error> callback) {
		final LoadTask task = new LoadTask(this, query, service, callback);
		dispatcher.enqueue(task);
	}

	public <T> void cancel(Class<T> clazz, Q query) {
		dispatcher.enqueue(new RefreshTask(this, query, clazz));
	}

	public void setResults(List<Q> keysToExecute) {
		this.results = keysToExecute;
	}

	public <T> void restart(Q query, Class<T> clazz, Callback<? super T, ? super Error> callback) {
		// Used after restore to resume only queries that were in flight when state was saved.
		dispatcher.enqueue(new ConditionalLoadTask(this, query, clazz, callback));
	}

	class RequestEntry<T> implements PendingRequestListener<T> {
		private Q query;
		private Callback<? super T, ? super Error> callback;
		private SpiceRequest<T> request;
		boolean finished = true;
		boolean cancelled;
		private boolean delivering;

		private boolean isSuspended() {
			return paused || cancelled;
		}

		private void reset() {
			delivering = false;
			finished = true;
			removeQuery(query);
		}

		@Override
		public void onRequestNotFound() {
			// Executes at most once per start; the query is the cache key, and its
			// getCacheDuration sets how old a cached result may be.
			if (isSuspended() || !delivering)
				return;
			delivering = false;
			spiceManager.execute(request, query, query.getCacheDuration(), this);
		}

		@Override
		public void onRequestFailure(SpiceException spiceException) {
			if (isSuspended())
				return;
			// reset runs before the callback, so the entry is already finished and out of results
			// if the callback starts the query again.
			reset();
			callback.onError(errorMapper.mapError(spiceException));
		}

		@Override
		public void onRequestSuccess(T result) {
			if (isSuspended())
				return;
			reset();
			callback.accept(result);
		}
	}

	@Override
	public void restore(Object state) {
		setResults((List<Q>) state);
	}

	@Override
	public Object save() {
		return getPendingQueries();
	}
}
