/*
 * Combines filters under an any or all rule; createAny gives the any rule.
 */
package eu.pelravex.android.event;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Composite filter based on arbitrary number of filters and given strategy (all or any)
 * 
 * 
 */
public class CompositeFilter<E> implements Filter<E> {
	private List<Filter<? super E>> filters;
	private boolean matchAny;

	protected CompositeFilter(boolean matchAny) {
		filters = new ArrayList<Filter<? super E>>();
		this.matchAny = matchAny;
	}

	public static <E> CompositeFilter<E> createAny() {
		return new CompositeFilter<E>(true);
	}

	public void add(Filter<? super E> filter) {
		filters.add(filter);
	}

	@Override
	public boolean test(E event) {
		boolean match = true;
		// With no filters, every event passes in either mode.
		if (!filters.isEmpty()) {
			for (Filter<? super E> filter : filters) {
				boolean accept = filter.test(event);
				// XOR is true when this filter's answer decides the outcome, meaning an accept in
				// any mode or a reject in all mode. For example, any over [reject, accept]
				// continues past the first filter and returns true at the second.
				if (matchAny ^ !accept) { // ^ to XOR :)
					return matchAny;
				}

			}
			if (matchAny) {
				match = false;
			}
		}
		return match;
	}

}
