/*
 * Source of the retry policy that QueryManager applies to each request it creates.
 */
package eu.pelravex.operations.robospice;

import com.octo.android.robospice.retry.RetryPolicy;

public interface RetryPolicyProvider {
	RetryPolicy getRetryPolicy();
}
