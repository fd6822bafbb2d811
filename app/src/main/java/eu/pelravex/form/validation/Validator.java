/*
 * A single rule that turns a value into a pass or fail outcome.
 */
package eu.pelravex.form.validation;

public interface Validator<V> {

	public ValidationOutcome validate(V value);

}
