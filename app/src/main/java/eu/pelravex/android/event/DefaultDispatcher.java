package eu.pelravex.android.event;

import android.util.Pair;

import eu.pelravex.android.Accumulator;
import eu.pelravex.android.PrependingList;

/**
 * Dispatcher dzialajacy nastepujaco: jesli filtr dispatchera zaakceptuje event, to jest on wysylany dalej do kolejnych listenerow.
 */
public class DefaultDispatcher<E> extends SimpleDispatcher<E> {
	private Filter<? super E> filter;
	private final static Filter<Object> REJECT_ALL = new RejectAllFilter();

	/**
	 * Tworzy dispatcher z zadanym poczatkowym filtrem.
	 */
	public DefaultDispatcher(Accumulator<Pair<Filter<? super E>, Consumer<? super E>>> listeners, Filter<? super E> filter) {
		super(listeners);
		this.filter = filter;
	}

	/**
	 * Factory method tworzaca instancje z filtrem rejectujacym event
	 */
	public static <E> DefaultDispatcher<E> create() {
		// Paired with REJECT_ALL, each event reaches only the first matching listener in the
		// list's iteration order.
		return new DefaultDispatcher<E>(new PrependingList<Pair<Filter<? super E>, Consumer<? super E>>>(), REJECT_ALL);
	}

	@Override
	protected boolean continueDispatch(E event) {
		// Checked after each delivery: false stops dispatch, so this filter decides which events
		// go on to further matching listeners.
		return filter.test(event);
	}

}
