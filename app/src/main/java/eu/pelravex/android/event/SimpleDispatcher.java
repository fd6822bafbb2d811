package eu.pelravex.android.event;

import android.util.Pair;

import eu.pelravex.android.Accumulator;
import eu.pelravex.android.AppendingList;

/**
 * Prosta implementacja {@link Bus} ktora rozpropagowuje wyslane eventy do wszystkich zarejestowanych listenerow.
 */
public class SimpleDispatcher<E> extends AbstractDispatcher<E> {
	public SimpleDispatcher() {
		super(new AppendingList<Pair<Filter<? super E>, Consumer<? super E>>>());
	}

	protected SimpleDispatcher(Accumulator<Pair<Filter<? super E>, Consumer<? super E>>> listeners) {
		super(listeners);
	}

	@Override
	public void push(E event) {
		// continueDispatch keeps its default here, so every matching listener gets the event;
		// whether any matched is discarded.
		dispatch(event);

	}
}
