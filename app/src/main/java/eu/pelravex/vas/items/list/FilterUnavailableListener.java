/*
 * Callback fired when a list result reports that its filter cannot be served.
 */
package eu.pelravex.vas.items.list;

public interface FilterUnavailableListener {

	void onFilterUnavailable();
}
