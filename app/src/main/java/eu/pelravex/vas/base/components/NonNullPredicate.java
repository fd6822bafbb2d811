/*
 * Filter that passes any value except null; OperationFactory uses one shared instance.
 */
package eu.pelravex.vas.base.components;

import eu.pelravex.android.event.Filter;

final class NonNullPredicate implements Filter<Object> {

	@Override
	public boolean test(Object value) {
		return value != null;
	}
}
