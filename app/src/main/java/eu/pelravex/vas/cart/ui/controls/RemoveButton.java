/*
 * Removes an entry from the cart list: its label is the localized delete string, and performing it
 * notifies the selection listener with the entry.
 */
package eu.pelravex.vas.cart.ui.controls;

import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.cart.EntrySelectionListener;
import eu.pelravex.vas.cart.SelectableEntry;
import eu.pelravex.vas.product.buttons.impl.AbstractProductButton;
import eu.pelravex.vas.utils.ResourceUtils;

/**
 * <p>
 * A delete button which passes the item given in the constructor to its selection listener.
 *
 */
public class RemoveButton extends AbstractProductButton {
	private SelectableEntry item;
	private EntrySelectionListener callback;

	public RemoveButton(SelectableEntry item, EntrySelectionListener callback) {
		super("RemoveButton");
		this.item = item;
		this.callback = callback;
	}

	@Override
	protected CharSequence getLabelText() {
		// The label is looked up on each call, not cached like CartBuyButton's.
		return ResourceUtils.getString(StringIds.delete);
	}

	@Override
	protected void onPerform() {
		// With a null callback, performing the button does nothing.
		if (callback != null) callback.onEntrySelected(item);
	}
}
