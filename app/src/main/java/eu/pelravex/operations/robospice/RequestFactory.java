package eu.pelravex.operations.robospice;

import com.octo.android.robospice.request.SpiceRequest;

/**
 * QueryManager sets priority and retry policy on the returned request.
 */
public interface RequestFactory<Q> {
	<T> SpiceRequest<T> createRequest(Class<T> clazz, Q q);
}
