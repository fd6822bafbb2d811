package eu.pelravex.vas.access.form;

import android.view.View;

import eu.pelravex.form.ValueGetter;
import eu.pelravex.vas.access.form.items.CheckBoxFormItem;
import eu.pelravex.vas.access.form.items.InputTextFieldInfo;
import eu.pelravex.vas.access.form.items.PasswordFormItem;
import eu.pelravex.vas.access.form.items.ViewFormItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lista pól formularza; tworzy pola należące do panelu i przechowuje je
 * w kolejności dodania.
 *
 */
public class FormItemList implements Iterable<FormPanelItem<?>> {
	
	/**
	 * ArrayList keeps insertion order, which is also the order addItemsTo adds views to a
	 * container.
	 */
	private List<FormPanelItem<?>> items = new ArrayList<FormPanelItem<?>>();
	private FormPanel panel;
	
	public FormItemList(FormPanel panel) {
		this.panel = panel;
	}
	
	private <V extends View> FormPanelItem<V> addItem(FormPanelItem<V> item) {
		items.add(item);
		return item;
	}
	
	/**
	 * Returns the first item whose key equals name, or null; name must not be null.
	 */
	public FormPanelItem<?> findItem(String name) {
		FormPanelItem<?> result = null;
		for(FormPanelItem<?> item : this) {
			if(name.equals(item.getKey())) {
				result = item;
				break;
			}
		}
		return result;
	}
	
	/**
	 * dodanie pola hasła
	 * @param label etykieta pola
	 * @return utworzone pole hasła
	 */
	public PasswordFormItem addPasswordItem(int label) {
		// Each add method creates the item bound to this list's panel and appends it, so form
		// order follows call order.
		PasswordFormItem item = new PasswordFormItem(panel);
		item.setLabel(label);
		addItem(item);
		return item;
	}
	
	/**
	 * Dodanie pola opartego na gotowym widoku.
	 * @return utworzone pole
	 */
	public <T extends View & ValueGetter> ViewFormItem<T> addViewItem(T view) {
		// createView returns this same view every time, and an Android view can have only one
		// parent container.
		ViewFormItem<T> item = new ViewFormItem<T>(panel, view);
		addItem(item);
		return item;
	}
	
	/**
	 * Dodanie pola tekstowego
	 * @param label etykieta pola
	 * @return utworzone pole
	 */
	public InputTextFieldInfo addTextField(int label) {
		InputTextFieldInfo item = new InputTextFieldInfo(panel);
		item.setLabel(label);
		addItem(item);
		return item;
	}
	
	/**
	 * Dodanie pola wyboru
	 * @param label etykieta pola
	 * @return utworzone pole
	 */
	public CheckBoxFormItem addCheckBox(int label) {
		CheckBoxFormItem item = new CheckBoxFormItem(panel);
		item.setLabel(label);
		addItem(item);
		return item;
	}

	@Override
	public Iterator<FormPanelItem<?>> iterator() {
		return items.iterator();
	}

}
