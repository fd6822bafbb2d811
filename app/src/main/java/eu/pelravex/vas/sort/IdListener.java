/*
 * Receives the numeric id of an item the user picked.
 */
package eu.pelravex.vas.sort;

public interface IdListener {
	void onIdSelected(long id);
}
