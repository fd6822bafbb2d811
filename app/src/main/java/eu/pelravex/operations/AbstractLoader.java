/*
 * Adapts a Loader to parameter-based requests: each call turns its params into a key via keyOf,
 * remembers that key and the consumer, and gets a LoadHandle from the loader for them. The
 * remembered key is the state saved and restored through the StateRegistry, so a later
 * request(consumer) can refresh the last query. request with params runs the handle, load(params)
 * calls the handle's load, and get reads the handle's current value.
 */
package eu.pelravex.operations;

import eu.pelravex.android.lifecycle.Restorable;
import eu.pelravex.android.lifecycle.StateRegistry;

/**
 * Base class for objects accessing a loader.
 */
public abstract class AbstractLoader<Q, T, P> implements Restorable<Q>, Loadable<P>, Fetcher<T, P>, ValueRequester<T, P> {
	private Loader<? super Q, T> loader;
	private Q key;
	private Consumer<? super T> consumer;

	protected AbstractLoader(Loader<? super Q, T> loader) {
		this.loader = loader;

	}

	protected AbstractLoader(Loader<? super Q, T> loader, StateRegistry registry) {
		this(loader);
		// Registered under the concrete subclass's class name, so two instances of the same
		// subclass in one registry share a name; the named constructor tells them apart.
		register(registry, getClass().getName());
	}

	protected AbstractLoader(Loader<? super Q, T> loader, StateRegistry registry, String name) {
		this(loader);
		register(registry, name);
	}

	private void register(StateRegistry registry, String name) {
		registry.register(name, this);
	}

	private LoadHandle<T> handleFor(Consumer<? super T> consumer) {
		this.consumer = consumer;
		return loader.load(key, consumer);
	}

	protected LoadHandle<T> handleFor(Q key, Consumer<? super T> consumer) {
		setKey(key);
		return handleFor(consumer);
	}

	private void setKey(Q key) {
		this.key = key;
	}

	@Override
	public T get(P params) {
		// Reuses the consumer from the previous call, since get itself takes none.
		return handleFor(keyOf(params), consumer).getValue();
	}

	/**
	 * Refresh operation. Does nothing if no query was requested earlier.
	 *
	 * @param consumer new consumer
	 */
	@Override
	public void request(Consumer<? super T> consumer) {
		if (key != null) {
			handleFor(consumer).refresh();
		}
	}

	@Override
	public void request(Consumer<? super T> consumer, P params) {
		load(keyOf(params), consumer);
	}

	protected void load(Q key, Consumer<? super T> consumer) {
		setKey(key);
		handleFor(consumer).run();
	}

	protected abstract Q keyOf(P params);

	@Override
	public void load(P params) {
		handleFor(keyOf(params), consumer).load();
	}

	@Override
	public void restore(Q key) {
		// A null saved key is ignored, keeping any key already set.
		if (key != null) {
			setKey(key);
		}
	}

	@Override
	public Q save() {
		return key;
	}
}
