/*
 * Notified when a selectable cart entry is chosen.
 */
package eu.pelravex.vas.cart;

public interface EntrySelectionListener {
    void onEntrySelected(SelectableEntry entry);
}
