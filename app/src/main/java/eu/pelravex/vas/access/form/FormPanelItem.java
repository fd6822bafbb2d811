/*
 * Base for a form item that creates its own view and moves its value in and out through that view.
 * getValue and setValue pass the view stored by the latest createAndStoreView to the subclass's
 * readValue and writeValue, so that call must come first. The string given to setName is returned
 * as both key and name.
 */
package eu.pelravex.vas.access.form;

import android.content.Context;
import android.view.View;

import eu.pelravex.form.StyledValueField;
import eu.pelravex.form.ViewFactory;

public abstract class FormPanelItem<T extends View> implements ViewFactory<T>, StyledValueField<Object> {

	private String name;
	private FormPanel formPanel;
	private T view;
	
	public FormPanelItem(FormPanel formPanel) {
		this.formPanel = formPanel;
	}
	
	public FormPanelItem setName(String name) {
		this.name = name;
		return this;
	}
	
	protected abstract Object readValue(T view);
	protected abstract void writeValue(T view, Object value);

	protected T getView() {
		return view;
	}

	/**
	 * Stores the created view; getValue2 and setValue use the view from the latest call, and the
	 * stored view is null before the first call.
	 */
	public T createAndStoreView(Context context) {
		view = createView(context);
		return view;
	}
	
	public FormPanel getOwner() {
		return formPanel;
	}
	
	/**
	 * Key and name are the same value; a null or empty name keeps the item out of the submitted
	 * map.
	 */
	public String getKey() {
		return name;
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	/**
	 * Before createAndStoreView has run, this hands writeValue a null view.
	 */
	@Override
	public void setValue(Object value) {
		writeValue(view, value);
	}
	
	@Override
	public Object getValue() {
		return readValue(view);
	}
}
