package eu.pelravex.vas.form;

import eu.pelravex.form.tile.Styled;
import eu.pelravex.form.validation.Validator;
import eu.pelravex.vas.ui.SelfTransformer;

/**
 * Styled field exposing separate validators for the minimum, the maximum and the value itself.
 */
public interface ValidatedField<T> extends Styled, eu.pelravex.form.validation.ValidatedField<T>, SelfTransformer<T> {

	
	/**
	 * @return walidator minimalnej wartości
	 */
	Validator<T> getLowerBoundValidator();

	/**
	 * @return walidator maksymalnej wartości
	 */
	Validator<T> getUpperBoundValidator();

	/**
	 * @return walidator wartości pola
	 */
	Validator<T> getValueValidator();
}
