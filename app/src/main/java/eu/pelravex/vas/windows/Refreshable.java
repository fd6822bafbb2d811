/*
 * Declares one operation, refresh, for things that can be refreshed on request.
 */
package eu.pelravex.vas.windows;

public interface Refreshable {

	void refresh();
}
