package eu.pelravex.vas.ui;

import android.view.View;

import eu.pelravex.android.style.StyleNode;

/**
 * Wiąże widok z danymi logicznymi oraz stylami wyglądu.
 */
public abstract class ViewBinder<T, V extends View> implements Binder<T> {
	/**
	 * Powiązany widok.
	 */
	private V view;

	/**
	 * Konstruktor.
	 * @param view powiązany widok.
	 */
	protected ViewBinder(V view) {
		// The view is fixed for this binder's lifetime. initialize applies style to it and accept
		// binds data to it.
		this.view = view;
	}

	protected abstract void applyStyle(V view, StyleNode style);

	protected abstract void bindValue(V view, T fingerprint);
	
	@Override
	public void initialize(StyleNode style) {
		applyStyle(view, style);
	}
	
	@Override
	public void accept(T data) {
		bindValue(view, data);
	}
	
	protected V getBoundView() {
		return view;
	}
}
