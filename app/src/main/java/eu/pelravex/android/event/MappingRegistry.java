/*
 * Spreads one subscription over several sources of other event types, each paired with a converter
 * into E. registerMapped records the pairs. subscribe wraps the filter in a MappedFilter and the
 * consumer in a MappingConsumer for each recorded source, then subscribes them there. The
 * subscriptions map, keyed by consumer, then filter, then source, keeps each wrapper so
 * unsubscribe can remove it.
 */
package eu.pelravex.android.event;

import android.util.Pair;

import eu.pelravex.android.Converter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Repository that listens for a specific arguments and allows more to be subscribed for. Events for a specific argument combination are mapped
 * to result event and pushed to our subscriber. 
 * 
 * @param <E>
 *            result event type
 */
public class MappingRegistry<E> implements Source<E> {
	/**
	 * A source recorded after a subscribe gets no wrapper for that earlier subscriber, because
	 * subscribe walks only the pairs present at the time.
	 */
	private List<Pair<Converter<Object, E>, Source<Object>>> registrations = new ArrayList<Pair<Converter<Object, E>, Source<Object>>>();
	/**
	 * Lookups rely on equals and hashCode of the consumers and filters used as keys.
	 */
	private Map<Consumer<? super E>, Map<Filter<? super E>, Map<Source<Object>, Consumer<Object>>>> subscriptions = new HashMap<Consumer<? super E>, Map<Filter<? super E>, Map<Source<Object>, Consumer<Object>>>>();

	/**
	 * The unchecked casts hold because each converter only sees events from the source it was
	 * paired with.
	 */
	private <T> Consumer<Object> castConsumer(Consumer<T> consumer) {
		return (Consumer<Object>) consumer;
	}

	private <T> Source<Object> castSource(Source<T> source) {
		return (Source<Object>) source;
	}

	private <T> Converter<Object, E> castMapper(Converter<T, ? extends E> mapper) {
		return (Converter<Object, E>) mapper;
	}

	/**
	 * Returns the inner map under parentKey, creating and storing an empty one first, so nested
	 * puts never meet null.
	 */
	private <K, V, PK> Map<K, V> getOrCreate(Map<PK, Map<K, V>> m, PK parentKey) {
		Map<K, V> result = m.get(parentKey);
		if (result == null) {
			result = new HashMap<K, V>();
			m.put(parentKey, result);
		}
		return result;
	}

	private <T> void register(Source<T> source, Filter<? super E> filter, Consumer<? super E> consumer, MappingConsumer<T, E> casted) {
		getOrCreate(getOrCreate(subscriptions, consumer), filter).put(castSource(source), castConsumer(casted));
	}

	private <T> void bind(Converter<T, E> mapper, Source<T> source, Filter<? super E> filter, Consumer<? super E> consumer) {
		Filter<T> eventFilter = new MappedFilter<T, E>(mapper, filter);
		MappingConsumer<T, E> casted = new MappingConsumer<T, E>(consumer, mapper);
		// Subscribing the same consumer and filter twice replaces the wrapper on each source
		// instead of adding a second one; the old wrapper is unsubscribed with a null filter.
		Consumer<Object> previous = getOrCreate(getOrCreate(subscriptions, consumer), filter).get(castSource(source));
		if (previous != null) {
			castSource(source).unsubscribe(null, previous);
		}
		source.subscribe(eventFilter, casted);
		register(source, filter, consumer, casted);
	}

	private void unsubscribeAll(Map<Source<Object>, Consumer<Object>> sourceMap) {
		for (Map.Entry<Source<Object>, Consumer<Object>> entry : sourceMap.entrySet()) {
			entry.getKey().unsubscribe(null, entry.getValue());
		}
	}

	@Override
	public void subscribe(Filter<? super E> filter, Consumer<? super E> listener) {
		for (Pair<Converter<Object, E>, Source<Object>> e : registrations) {
			bind(e.first, e.second, filter, listener);
		}
	}

	public <T> void registerMapped(Converter<? super T, ? extends E> mapper, Source<T> source) {
		Converter<Object, E> castMapper = castMapper(mapper);
		Source<Object> castSource = castSource(source);
		registrations.add(Pair.create(castMapper, castSource));
	}

	@Override
	public void unsubscribe(Filter<? super E> filter, Consumer<? super E> listener) {
		Map<Filter<? super E>, Map<Source<Object>, Consumer<Object>>> consumerSubscriptions = subscriptions.get(listener);
		if (consumerSubscriptions != null) {
			// A null filter drops every subscription of this consumer; otherwise only those made
			// with an equal filter are dropped.
			if (filter == null) {
				for (Map.Entry<Filter<? super E>, Map<Source<Object>, Consumer<Object>>> e : consumerSubscriptions.entrySet()) {
					unsubscribeAll(e.getValue());
				}
				consumerSubscriptions.clear();
			} else {
				Map<Source<Object>, Consumer<Object>> consumerFilterSubscriptions = consumerSubscriptions.remove(filter);
				if (consumerFilterSubscriptions != null) {
					unsubscribeAll(consumerFilterSubscriptions);
				}
			}
		}
	}
}
