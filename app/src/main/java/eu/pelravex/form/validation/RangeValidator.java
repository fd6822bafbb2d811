/*
 * Compares a value with a fixed bound through compareTo and lets a Comparison decide whether the
 * resulting sign passes. Subclasses reuse the shared min and max checks.
 */
package eu.pelravex.form.validation;

public class RangeValidator<V extends Comparable<V>> extends ValueValidator {

	protected static final Comparison maxBound = new MaxBoundCheck();
	protected static final Comparison minBound = new MinBoundCheck();

	private Comparison comparison;
	private V bound;

	public RangeValidator(V bound, Comparison comparison, String errorMessage) {
		super(errorMessage);
		this.bound = bound;
		this.comparison = comparison;
	}

	protected boolean checkBound(V value) {
		// With a bound of 10 and a value of 12, compareTo is positive, so maxBound fails and
		// minBound passes.
		return comparison.check(value.compareTo(bound));
	}

	@SuppressWarnings("unchecked")
	@Override
	protected boolean check(Object value) {
		return checkBound((V) value);
	}

	public static interface Comparison {

		boolean check(int compareTo);

	}
}
