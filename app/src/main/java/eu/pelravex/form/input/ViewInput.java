package eu.pelravex.form.input;

import android.view.View;

import eu.pelravex.android.style.StyleInitializer;
import eu.pelravex.form.ValueHolder;

/**
 * Interface of any form fields
 * 
 */
public interface ViewInput<V> extends StyleInitializer, ValueHolder<V>, ObservableValue<V> {

	/**
	 * Returns field's {@link View}
	 */
	View getView();
}
