/*
 * Checked-state callback installed by InputCheckBox. It first notifies the box's value-change
 * listener, then forwards the event to the caller's own checked listener if one is set.
 */
package eu.pelravex.form.input;

import android.widget.CompoundButton;

class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {
	
	final InputCheckBox owner;
	
	CheckBoxChangeListener(InputCheckBox owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		owner.notifyValueChanged();
		if (owner.checkedChangeListener != null) {
			owner.checkedChangeListener.onCheckedChanged(buttonView, isChecked);
		}
	}

}
