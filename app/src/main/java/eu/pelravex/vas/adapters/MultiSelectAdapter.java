/*
 * Selection holder for a list of E that counts checked and disabled rows, toggles one row, and
 * applies or drops pending toggles.
 */
package eu.pelravex.vas.adapters;

import java.util.List;

public interface MultiSelectAdapter<E> extends SelectionHolder<List<E>> {
	public int countChecked();

	public void toggle(int pos);

	public int countDisabled();

	public void applyPending();

	public void clearPending();
}
