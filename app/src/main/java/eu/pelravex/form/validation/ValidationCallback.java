/*
 * Receives the lenient validation result for a field after each re-evaluation.
 */
package eu.pelravex.form.validation;

public interface ValidationCallback<V> {

	public void onValidated(ValidatedField<V> field, ValidationResult result);

}
