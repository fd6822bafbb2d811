package eu.pelravex.vas.form;

import eu.pelravex.form.tile.Styled;
import eu.pelravex.form.validation.ValidatedFieldI;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.vas.ui.SelfTransformer;

/**
 * Styled field exposing separate validators for the minimum, the maximum and the value itself.
 */
public interface ValidatedField<T> extends Styled, ValidatedFieldI<T>, SelfTransformer<T> {

	
	/**
	 * @return walidator minimalnej wartości
	 */
	Validator<T> getMinValidator();

	/**
	 * @return walidator maksymalnej wartości
	 */
	Validator<T> getMaxValidator();

	/**
	 * @return walidator wartości pola
	 */
	Validator<T> getValueValidator();
}
