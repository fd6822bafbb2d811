/*
 * Supplies a new RoboSpice DefaultRetryPolicy with zero retry count, delay and backoff multiplier
 * on each call, so failed requests are not retried.
 */
package eu.pelravex.operations.robospice;

import com.octo.android.robospice.retry.DefaultRetryPolicy;
import com.octo.android.robospice.retry.RetryPolicy;

public class DefaultRetryPolicyProvider implements RetryPolicyProvider {
	@Override
	public RetryPolicy getRetryPolicy() {
		return new DefaultRetryPolicy(0, 0, 0);
	}
}
