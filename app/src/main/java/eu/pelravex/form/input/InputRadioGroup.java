/*
 * Radio group whose form value is the tag of the checked RadioButton child. setCheckedItem checks
 * the child whose tag equals the value, unchecks the others and then notifies the value listener.
 * The caller's checked listener and the value listener are stored in fields and served by one
 * internal RadioGroupChangeListener registered with the superclass.
 */
package eu.pelravex.form.input;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import eu.pelravex.android.style.BackgroundStyle;
import eu.pelravex.android.style.CompoundButtonStyle;
import eu.pelravex.android.style.StyleNode;
import eu.pelravex.android.style.TextColorStyle;

public class InputRadioGroup extends RadioGroup implements ViewInput<Object> {

	RadioGroup.OnCheckedChangeListener checkedChangeListener;
	private RadioGroup.OnCheckedChangeListener internalListener = new RadioGroupChangeListener(this);

	private ValueChangeListener<Object> valueChangeListener;
	private boolean checked = false;

	public InputRadioGroup(Context context) {
		super(context);
	}

	private void updateListener() {
		super.setOnCheckedChangeListener(internalListener);
	}

	final void notifyValueChanged() {
		if (valueChangeListener != null) {
			valueChangeListener.onValueChanged(this);
		}
	}

	@Override
	public void initialize(StyleNode styles) {
		styles.getStyleable(BackgroundStyle.class).apply(this);
		// Child buttons are styled from the "Radio" child node, while the group itself takes only
		// the background style.
		TextColorStyle textColors = styles.child("Radio").getStyleable(CompoundButtonStyle.class);
		for (int i = 0; i < getChildCount(); i++) {
			textColors.apply(getChildAt(i));
		}
	}

	public Object getCheckedItem() {
		// With nothing checked, RadioGroup reports id -1, findViewById finds no view, and null is
		// returned.
		View view = findViewById(getCheckedRadioButtonId());
		return view == null ? null : view.getTag();
	}

	@Override
	public View getView() {
		return this;
	}

	public void setCheckedItem(Object value) {
		setTag(value);
		for (int i = 0; i < getChildCount(); i++) {
			View childAt = getChildAt(i);
			if (childAt instanceof RadioButton) {
				RadioButton radioButton = (RadioButton) childAt;
				// Tags are compared with equals, so a null value unchecks every button. Children
				// that are not RadioButtons are skipped.
				if (childAt.getTag() != null && childAt.getTag().equals(value)) {
					radioButton.setChecked(true);
					checked = true;
				} else {
					radioButton.setChecked(false);
				}
			}
		}
		// The value listener is notified even when no child's tag matched.
		notifyValueChanged();
	}

	@Override
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.checkedChangeListener = listener;
		updateListener();
	}

	@Override
	public void setOnValueChangedListener(ValueChangeListener<? super Object> valueSelectedListener) {
		this.valueChangeListener = valueSelectedListener;
		updateListener();
	}

	@Override
	public void setValue(Object value) {
		setCheckedItem(value);
	}

	@Override
	public Object getValue() {
		return getCheckedItem();
	}

}
