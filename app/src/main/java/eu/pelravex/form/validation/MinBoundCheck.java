/*
 * Passes when the compared value is at or above the bound.
 */
package eu.pelravex.form.validation;

final class MinBoundCheck implements RangeValidator.Comparison {
	@Override
	public boolean check(int compareTo) {
		return compareTo >= 0;
	}
}
