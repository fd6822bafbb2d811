/*
 * Passes when the compared value is at or below the bound.
 */
package eu.pelravex.form.validation;

final class MaxBoundCheck implements RangeValidator.Comparison {
	@Override
	public boolean check(int compareTo) {
		return compareTo <= 0;
	}
}
