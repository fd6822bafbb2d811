/*
 * Consumer handed to the inner operation. Each result goes to the outer operation's filterResult,
 * which either notifies the listener or forwards the result to the delegate.
 */
package eu.pelravex.vas.items.list;

import eu.pelravex.operations.Consumer;

class UnavailableFilterCallback implements Consumer<UnavailableCheckable> {
	final UnavailableFilterOperation outer;
	final Consumer delegate;

	UnavailableFilterCallback(UnavailableFilterOperation outer, Consumer delegate) {
		this.outer = outer;
		this.delegate = delegate;
	}

	@Override
	public void accept(UnavailableCheckable result) {
		outer.filterResult(result, delegate);
	}
}
