/*
 * Internal RadioGroup callback that notifies the owner's value listener first, then forwards the
 * check event to the owner's user-set listener if present.
 */
package eu.pelravex.form.input;

import android.widget.RadioGroup;

class RadioGroupChangeListener implements RadioGroup.OnCheckedChangeListener {
	
	final InputRadioGroup owner;
	
	RadioGroupChangeListener(InputRadioGroup owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		owner.notifyValueChanged();
		if (owner.checkedChangeListener != null) {
			owner.checkedChangeListener.onCheckedChanged(group, checkedId);
		}
	}
	
}
