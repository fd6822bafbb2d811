package eu.pelravex.operations.event;

import eu.pelravex.operations.LoadHandle;

/** Shared data object to associate query with the operation. */
public class QueryContext<Q> {
	/**
	 * Both values are set only in the constructor and never changed.
	 */
	private Q query;
	private LoadHandle operation;

	public QueryContext(Q query, LoadHandle operation) {
		this.query = query;
		this.operation = operation;
	}

	public Q getQuery() {
		return query;
	}

	public LoadHandle getOperation() {
		return operation;
	}
}
