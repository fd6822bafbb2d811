package eu.pelravex.operations.robospice;

/**
 * QueryManager passes this duration along when it submits the query's request.
 */
public interface Expirable {
	/**
	 * cache expiry duration of the query
	 */
	long getCacheDuration();
}
