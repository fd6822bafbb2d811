package eu.pelravex.android.event;

import android.util.Pair;

import eu.pelravex.android.Accumulator;
import eu.pelravex.android.AppendingList;

import java.util.Iterator;

/**
 * Bazowa implementacja {@link Bus}. Przeznaczona do rozszerzenia przez implementacje definiujace zachowanie w czasie dysptachowania eventow dla
 * zarejestrowanych listenerow
 * 
 * <p>
 * Klasy dziedziczace mogą przesłonić metodę {@link #continueDispatch(Object)}
 */
public abstract class AbstractDispatcher<E> implements Bus<E> {
	private Accumulator<Pair<Filter<? super E>, Consumer<? super E>>> listeners;

	protected AbstractDispatcher() {
		this(new AppendingList<Pair<Filter<? super E>, Consumer<? super E>>>());
	}

	/**
	 * Tworzy dispatcher. Rejestracje będą przechowywane w zadanym {@link Accumulator}.
	 */
	protected AbstractDispatcher(Accumulator<Pair<Filter<? super E>, Consumer<? super E>>> listeners) {
		this.listeners = listeners;
	}

	/**
	 * A null filter matches every registration, so unsubscribe(null, listener) drops the listener
	 * under all of its filters.
	 */
	private boolean matches(Filter<? super E> filter, Pair<Filter<? super E>, Consumer<? super E>> e) {
		return filter == null || e.first.equals(filter);
	}

	/**
	 * Propaguje event do zarejestrowanych obserwatorów.
	 * 
	 * @param event
	 *            eventt do rozpropagowania. Będzie wysłany do zarejestrowanych konsumerów, których filtr akceptuje event.
	 * @return true jesli event został wysłany do przynajmniej jednego konsumenta.
	 */
	protected boolean dispatch(E event) {
		boolean matched = false;
		for (Pair<Filter<? super E>, Consumer<? super E>> e : listeners) {
			// Only matching listeners set the result and consult continueDispatch, which runs
			// after delivery, so the listener that stops dispatch has still received the event.
			if (e.first.test(event)) {
				matched = true;
				e.second.accept(event);
				if (!continueDispatch(event)) {
					break;
				}
			}
		}
		return matched;
	}

	/**
	 * Keeps delivering to every matching listener; subclasses return false to stop right after the
	 * current one.
	 */
	protected boolean continueDispatch(E event) {
		return true;
	}

	@Override
	public void subscribe(Filter<? super E> filter, Consumer<? super E> listener) {
		listeners.add(Pair.create(filter, listener));
	}

	@Override
	public void unsubscribe(Filter<? super E> filter, Consumer<? super E> listener) {
		for (Iterator<Pair<Filter<? super E>, Consumer<? super E>>> iter = listeners.iterator(); iter.hasNext();) {
			Pair<Filter<? super E>, Consumer<? super E>> entry = iter.next();
			// Every entry with an equal listener is removed, not just the first.
			if (matches(filter, entry) && entry.second.equals(listener)) {
				iter.remove();
			}
		}
	}

}
