/*
 * An observable value that also exposes the view that shows its errors.
 */
package eu.pelravex.form.validation;

import eu.pelravex.form.input.ObservableValue;

public interface ValidatedField<V> extends ObservableValue<V> {

	ValidationView getErrorView();

}
