/*
 * Network query whose logging tag is set before running, as LoggedQuery does.
 */
package eu.pelravex.vas.logging;

import eu.pelravex.vas.operations.ContextAware;
import eu.pelravex.vas.operations.NetworkQuery;

public interface LoggedRequest<Result, Service> extends NetworkQuery<Result, Service>, ContextAware {
	void setTag(String tag);
}
