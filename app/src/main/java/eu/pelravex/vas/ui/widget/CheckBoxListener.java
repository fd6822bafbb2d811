/*
 * Forwards each checked-state change to the owning ClickableTextCheckBox's value listener, passing
 * the owner rather than the changed button.
 */
package eu.pelravex.vas.ui.widget;

import android.widget.CompoundButton;

class CheckBoxListener implements CompoundButton.OnCheckedChangeListener {

	final ClickableTextCheckBox checkBox;

	CheckBoxListener(ClickableTextCheckBox owner) {
		this.checkBox = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The listener field is read on every change, so it can be set or cleared after this
		// object is attached.
		if (checkBox.valueChangedListener != null) {
			checkBox.valueChangedListener.onValueChanged(checkBox);
		}

	}

}
