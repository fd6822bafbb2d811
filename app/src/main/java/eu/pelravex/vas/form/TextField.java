package eu.pelravex.vas.form;

import android.widget.TextView;

import eu.pelravex.form.input.BasicInputText;
import eu.pelravex.form.validation.ValidationView;
import eu.pelravex.form.validation.view.ErrorViewDecorator;

/**
 * Klasa reprezentująca tekstowe pole formularza.
 * 
 * @param <T>
 *            klasa używana do walidacji widocznej wartości pola
 * @param <L>
 *            klasa używana do przechowywania górnej i dolnej granicy pola
 */
public abstract class TextField<T, L> extends ValidatedFormItem<T, L, BasicInputText<T>> {

	protected TextField(BoundsProvider limitsProvider) {
		super(limitsProvider);
	}

	/**
	 * Errors attach to the field's own view, which must therefore be a TextView.
	 */
	@Override
	protected ValidationView createValidationState() {
		return new ErrorViewDecorator(null, (TextView) getView());
	}

	/**
	 * One style name is shared by all text fields, whatever their value type.
	 */
	@Override
	public String getStyleName() {
		return "TextField";
	}
}
