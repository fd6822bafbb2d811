/*
 * Drives QueryManager against a RecordingSpiceManager that never runs requests: execute only
 * records the key and keeps its listener in running, and the test later completes a request with
 * succeed or fail. A SimpleDispatcher feeds the screen's START and STOP events to the manager. The
 * Callback collects both results and errors into delivered, so each test can compare what reached
 * the caller with what was sent to robospice.
 */
package eu.pelravex.operations.robospice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.SpiceService;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.request.listener.PendingRequestListener;
import com.octo.android.robospice.request.listener.RequestListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import eu.pelravex.android.event.SimpleDispatcher;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.operations.Callback;
import eu.pelravex.operations.outcome.Outcome;
import retrofit.RetrofitError;

/** Queries run through the spice manager only while the screen is started, and survive a stop. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QueryManagerTest {

	/** Records what the query manager asks of robospice; the test completes the requests. */
	static class RecordingSpiceManager extends SpiceManager {
		final List<Object> executed = new ArrayList<Object>();
		/**
		 * Listeners by request key; Query does not override equals, so keys match by identity.
		 */
		final Map<Object, RequestListener<Object>> running = new HashMap<Object, RequestListener<Object>>();

		RecordingSpiceManager() {
			super(SpiceService.class);
		}

		/**
		 * Starting and stopping do nothing, so no robospice service is bound under Robolectric.
		 */
		@Override
		public synchronized void start(Context context) {
		}

		@Override
		public synchronized void shouldStop() {
		}

		@SuppressWarnings("unchecked")
		@Override
		public <T> void addListenerIfPending(Class<T> type, Object key, PendingRequestListener<T> listener) {
			if (running.containsKey(key)) {
				running.put(key, (RequestListener<Object>) listener);
			} else {
				listener.onRequestNotFound();
			}
		}

		@SuppressWarnings("unchecked")
		@Override
		public <T> void execute(SpiceRequest<T> request, Object key, long cacheDuration, RequestListener<T> listener) {
			executed.add(key);
			running.put(key, (RequestListener<Object>) listener);
		}

		@Override
		public <T> void cancel(Class<T> type, Object key) {
		}

		@Override
		public <T> Future<?> removeDataFromCache(Class<T> type, Object key) {
			return null;
		}

		/**
		 * Removes the listener before calling it, so a key completes once; completing an unknown
		 * or finished key throws NullPointerException.
		 */
		void succeed(Object key, Object result) {
			running.remove(key).onRequestSuccess(result);
		}

		void fail(Object key, Exception cause) {
			running.remove(key).onRequestFailure(new SpiceException(cause));
		}
	}

	static class Query implements Expirable {
		public long getCacheDuration() {
			return 0;
		}
	}

	private final RecordingSpiceManager spice = new RecordingSpiceManager();
	private final List<Object> delivered = new ArrayList<Object>();
	private final Callback<Object, Object> callback = new Callback<Object, Object>() {
		public void accept(Object data) { delivered.add(data); }
		public void onError(Object error) { delivered.add(error); }
	};
	private final SimpleDispatcher<LifecycleEvent> lifecycle = new SimpleDispatcher<LifecycleEvent>();

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private QueryManager<Query, Object> manager() {
		// The request built here is never loaded, because execute above only records it.
		RequestFactory<Query> requests = new RequestFactory<Query>() {
			public <T> SpiceRequest<T> createRequest(Class<T> type, Query query) {
				return new SpiceRequest<T>(type) {
					public T loadDataFromNetwork() {
						return null;
					}
				};
			}
		};
		QueryManager<Query, Object> manager = new QueryManager<Query, Object>(spice, requests, (ErrorMapper) new RetrofitErrorMapper());
		// From here the manager follows lifecycle; until START it must hold queries back.
		manager.attachLifecycle(lifecycle, RuntimeEnvironment.getApplication());
		return manager;
	}

	@Test
	public void queryWaitsForStartAndIsRerunAfterAStopThatDroppedItsResult() {
		QueryManager<Query, Object> manager = manager();
		Query query = new Query();
		manager.execute(query, Object.class, callback);
		assertTrue(spice.executed.isEmpty());

		lifecycle.push(LifecycleEvent.START);
		assertEquals(Arrays.asList(query), spice.executed);
		lifecycle.push(LifecycleEvent.STOP);
		// Succeeding removes the running entry, so this result is lost while the screen is
		// stopped, yet save() still lists the query as pending.
		spice.succeed(query, "while stopped");
		assertTrue(delivered.isEmpty());
		assertEquals(Arrays.asList(query), manager.save());

		lifecycle.push(LifecycleEvent.START);
		// This works only if the second START executed the query again: the first succeed emptied
		// its entry, and only a new execute puts a listener back under the key.
		spice.succeed(query, "fresh");
		assertEquals(Arrays.asList("fresh"), delivered);
		assertTrue(manager.getPendingQueries().isEmpty());
	}

	@Test
	public void failuresReachTheCallbackWithTheirHttpStatusAndCancelledOnesNot() {
		QueryManager<Query, Object> manager = manager();
		lifecycle.push(LifecycleEvent.START);
		Query offline = new Query();
		Query cancelled = new Query();
		manager.execute(offline, Object.class, callback);
		manager.execute(cancelled, Object.class, callback);

		IOException noNetwork = new IOException("no network");
		spice.fail(offline, RetrofitError.networkError("http://127.0.0.1/", noNetwork));
		// cancel does nothing in the recording manager, so the late success below still reaches
		// the manager's listener, which must drop it.
		manager.cancel(Object.class, cancelled);
		spice.succeed(cancelled, "too late");

		Outcome outcome = (Outcome) delivered.get(0);
		// A network error has no HTTP response, and the outcome reports code 0 with the original
		// IOException as its cause.
		assertEquals(0, outcome.getCode());
		assertSame(noNetwork, outcome.getException());
		assertEquals(1, delivered.size());
	}

	@Test
	public void restartRunsOnlyQueriesRestoredFromSavedState() {
		QueryManager<Query, Object> manager = manager();
		Query saved = new Query();
		Query other = new Query();
		manager.restore(new ArrayList<Query>(Arrays.asList(saved)));
		lifecycle.push(LifecycleEvent.START);

		manager.restart(saved, Object.class, callback);
		// other was never restored, so only saved is executed.
		manager.restart(other, Object.class, callback);

		assertEquals(Arrays.asList(saved), spice.executed);
	}
}
