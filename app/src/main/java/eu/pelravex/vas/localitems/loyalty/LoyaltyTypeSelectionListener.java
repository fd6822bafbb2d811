/*
 * Reacts to a loyalty type choice. For a type with an editable name, the card name field is shown,
 * made required, switched on in the form validator and focused. For any other type, it is hidden,
 * made optional and switched off in the validator. Clearing the selection changes nothing.
 */
package eu.pelravex.vas.localitems.loyalty;

import android.view.View;
import android.widget.AdapterView;

class LoyaltyTypeSelectionListener implements AdapterView.OnItemSelectedListener {

	final AddLoyaltyCardFragment fragment;

	LoyaltyTypeSelectionListener(AddLoyaltyCardFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		boolean customName = fragment.getTypeAt(position).isEditableName();
		fragment.cardNameInput.setVisibility(customName ? View.VISIBLE : View.GONE);
		fragment.cardNameInput.setRequired(customName);
		fragment.validator.setEntryFlag(fragment.cardNameInput, customName);
		if (customName) {
			fragment.cardNameInput.requestFocus();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
