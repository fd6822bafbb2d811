/*
 * Callback that receives the id of a selected entry.
 */
package eu.pelravex.vas.order.history;

public interface IdSelectionListener {
	void onIdSelected(long id);
}
