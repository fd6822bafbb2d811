/*
 * A loader whose request key never changes: every load uses the single query fixed at
 * construction.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.operations.AbstractLoader;
import eu.pelravex.operations.Loader;

/**
 * Loads with one query, given at construction, whatever the request: for data sources that take
 * no parameters.
 */
public class ConstantValueOperation<Q, T> extends AbstractLoader<Q, T, Void> {
	private final Q query;

	public ConstantValueOperation(Loader<? super Q, T> loader, Q query) {
		super(loader);
		this.query = query;
	}

	@Override
	protected Q keyOf(Void params) {
		return query;
	}
}
