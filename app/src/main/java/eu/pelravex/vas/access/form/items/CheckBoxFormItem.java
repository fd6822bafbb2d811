/*
 * Form item backed by a LongTextCheckbox whose value is coerced to a Boolean; required checkboxes
 * register a TrueValidator with the panel's validation group.
 */
package eu.pelravex.vas.access.form.items;

import android.content.Context;
import android.view.View;

import eu.pelravex.form.validation.TrueValidator;
import eu.pelravex.vas.access.form.FormPanel;
import eu.pelravex.vas.ui.widget.LongTextCheckbox;

/**
 * CHeckbox
 */
public class CheckBoxFormItem extends LabeledFormItem {

	public CheckBoxFormItem(FormPanel panel) {
		super(panel);
	}

	@Override
	public View createView(final Context context) {
		return createCheckbox(context);
	}

	@Override
	protected Object convert(final Object value) {
		return convertValue(value);
	}

	protected Boolean convertValue(final Object value) {
		// Anything that is not a Boolean, null included, becomes false.
		return (value instanceof Boolean) && (Boolean) value;
	}
	
	/**
	 * CHeckbox
	 * @param context Activity context
	 * @return nowy, zainicjowany widok
	 */
	public LongTextCheckbox createCheckbox(final Context context) {
		final LongTextCheckbox view = new LongTextCheckbox(context);
		view.initialize(getOwner().getStyle().child("LongTextCheckBox"));
		
		if(isRequired()) {
			getOwner().getValidator().registerValidator(view, new TrueValidator(context));
		}
		if(getLabelRes() != -1) {
			view.setLabel(getLabelRes());
			// The view id is the hash of the label text, so items with the same label text get the
			// same id.
			view.setId(context.getString(getLabelRes()).hashCode());
		}

		return view;
	}
}
