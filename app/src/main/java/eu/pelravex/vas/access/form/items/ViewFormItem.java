package eu.pelravex.vas.access.form.items;

import android.content.Context;
import android.view.View;

import eu.pelravex.form.ValueGetter;
import eu.pelravex.vas.access.form.FormPanelItem;
import eu.pelravex.vas.access.form.FormPanel;

/**
 * Pole formularza oparte na gotowym widoku dostarczającym wartość.
 *
 */
public class ViewFormItem<T extends View & ValueGetter> extends FormPanelItem<T> {

	/**
	 * Holds the supplied view; once createAndStoreView runs, FormPanelItem stores the same object.
	 */
	private T view;
	
	/**
	 * Pole z gotowym widokiem
	 * @param panel FormPanel
	 * @param view widok pola
	 */
	public ViewFormItem(FormPanel panel, T view) {
		super(panel);
		this.view = view;
	}

	@Override
	public T createView(final Context context) {
		return view;
	}

	@Override
	protected Object readValue(T view) {
		// Reads from the view passed in; for this item that is the supplied view once createAndStoreView
		// has run.
		return view.getValue();
	}

	/**
	 * setValue has no effect for this item.
	 */
	@Override
	protected void writeValue(T view, Object value) {
	}
}
