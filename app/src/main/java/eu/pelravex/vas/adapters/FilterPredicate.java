/*
 * Filter that binds one value to a FilteredCollection and tests each object by asking that
 * collection whether the value matches it.
 */
package eu.pelravex.vas.adapters;

import eu.pelravex.android.event.Filter;

class FilterPredicate implements Filter {
	final FilteredCollection owner;
	final Object value;

	FilterPredicate(FilteredCollection owner, Object value) {
		this.owner = owner;
		this.value = value;
	}

	@Override
	public boolean test(Object obj) {
		return owner.matches(value, obj);
	}
}
