/*
 * Click listener for the area dropdown. Picking a suggestion moves focus to the owner's
 * FocusRequester, and does nothing when none is set.
 */
package eu.pelravex.vas.user.profile.address;

import android.view.View;
import android.widget.AdapterView;

class AreaItemClickHandler implements AdapterView.OnItemClickListener {

	final AreaInputController owner;

	AreaItemClickHandler(AreaInputController owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (owner.validator != null) {
			owner.validator.focus();
		}
	}

}
