package eu.pelravex.operations;

/**
 * Validates queries of type {@code Query}.
 *
 * @param <Query> type of query to validate
 * @param <Error> returnd error descriptor
 */
public interface Validator<Query, Error> {
	/**
	 * Returns null when the query is valid; otherwise returns the error.
	 */
	Error validate(Query query);
}
