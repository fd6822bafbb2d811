/*
 * Builds a form from its FormItemList, validates it and hands the values out on submit. Items are
 * added through getItems, then addItemsTo creates and adds their views, and required item views
 * register validators into the shared SimpleFormGroup, whose ValidationListener enables or
 * disables the bound submit button. A button click or a direct validateAndSubmit call runs the
 * group validation and, on success, enqueues a map of named item values to the submit callback.
 * bindSubmitButton and setSubmitCallback must be called first, since the listener and
 * validateAndSubmit dereference them.
 */
package eu.pelravex.vas.access.form;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.form.validation.ValidationOutcome;
import eu.pelravex.form.validation.group.SimpleFormGroup;
import eu.pelravex.operations.Queue;

import java.util.HashMap;
import java.util.Map;

/**
 * Panel formularza: buduje widoki pól, waliduje je i przekazuje wartości po zatwierdzeniu.
 *
 */

@SuppressWarnings("unchecked")
public class FormPanel {

	private Context context;
	private StyleChildren style;
	@SuppressWarnings("rawtypes")
	private Queue<? super Map<String, Object>> submitCallback;
	private FormItemList items;
	private SimpleFormGroup validationGroup = new SimpleFormGroup(new ValidationListener(this));
	/**
	 * Package-private so ValidationListener can toggle it; null until bindSubmitButton runs.
	 */
	Button submitButton;
	private View.OnClickListener submitClickListener = new SubmitClickListener(this);
	
	/**
	 * 
	 * @param context Activity Context
	 * @param style style formularza
	 */
	public FormPanel(final Context context, final StyleChildren style) {
		this.context = context;
		this.style = style;
		items = new FormItemList(this);
	}
	
	public Object findItemValue(final String name) {
		final FormPanelItem<?> item = items.findItem(name);
		return item != null ? item.getValue() : null;
	}
	
	protected void onSubmit() {
		validateAndSubmit();
	}
	
	public void addItemsTo(final ViewGroup container) {
		for(final FormPanelItem<?> item : getItems()) {
			final View v = item.createAndStoreView(context);
			if(v != null) {
				container.addView(v);
			}
		}
	}
	
	public void bindSubmitButton(final Button button) {
		this.submitButton = button;
		// Starts disabled until a validation result arrives to enable it.
		submitButton.setEnabled(false);
		submitButton.setOnClickListener(submitClickListener);
	}
	
	public void setSubmitCallback(final Queue<? super Map<String, Object>> callback) {
		this.submitCallback = callback;
	}
	
	public StyleChildren getStyle() {
		return style;
	}
	
	public FormItemList getItems() {
		return items;
	}
	
	public SimpleFormGroup getValidator() {
		return validationGroup;
	}
	
	/**
	 * Waliduje formularz i, jeśli jest poprawny, przekazuje wartości nazwanych pól do callbacku.
	 */
	public void validateAndSubmit() {
		final ValidationOutcome result = validationGroup.validate();
		if(result.isValid()) {
			final Map<String, Object> value = new HashMap<String, Object>();
			for(final FormPanelItem<?> item : getItems()) {
				// Items without a key are skipped; a duplicate key keeps the value of the later
				// item.
				if(StringUtils.isNotEmpty(item.getKey())) {
					value.put(item.getKey(), item.getValue());
				}
			}
			submitCallback.enqueue(value);
		}
	}
}
