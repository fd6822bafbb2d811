/*
 * Something that can validate itself on demand and be enabled or disabled.
 */
package eu.pelravex.form.validation;

public interface Validatable<R extends ValidationOutcome> extends EnableListener {

	public R validate();

}
