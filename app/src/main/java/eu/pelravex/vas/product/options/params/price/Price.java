/*
 * Holds a main amount, never null because null becomes zero, and an optional second amount that
 * may be null. Sums keep a second amount only when both sides have one. compareTo compares the
 * main amount alone, while equals and hashCode look at both amounts.
 */
package eu.pelravex.vas.product.options.params.price;

import java.math.BigDecimal;

/**
 * Represents a price with an optional second amount.
 * <p>
 * This class is suitable for use inside Maps and Sets.
 */
public final class Price implements Cloneable, Comparable {
	/**
	 * Both amounts are zero, so adding ZERO to a price that has a second amount keeps it.
	 */
	public static final Price ZERO = new Price(BigDecimal.ZERO, BigDecimal.ZERO);
	
	private BigDecimal amount;
	private BigDecimal secondAmount;

	public Price(BigDecimal amount, BigDecimal secondAmount) {
		this.amount = amount == null ? BigDecimal.ZERO : amount;
		this.secondAmount = secondAmount;
	}

	public Price add(Price p) {
		BigDecimal amt = amount.add(p.getAmount());
		BigDecimal secAmt = null;
		
		// One missing second amount drops it from the sum: 10/8 plus 5/null gives 15/null.
		if (hasSecondAmount() && p.hasSecondAmount()) {
			secAmt = secondAmount.add(p.getSecondAmount());
		}
		
		return new Price(amt, secAmt);		
	}
	
	public BigDecimal getAmount() {
		return amount;
	}

	/**
	 * BigDecimal.compareTo ignores scale, so 1.0 and 1.00 compare as equal.
	 */
	public int compareAmount(Price price) {
		return amount.compareTo(price.amount);
	}

	/**
	 * @return the second amount. Optional value, might be null.
	 */
	public BigDecimal getSecondAmount() {
		return secondAmount;
	}

	public boolean hasSecondAmount() {
		return secondAmount != null;
	}

	@Override
	protected Object clone() {
		return copy();
	}

	@Override
	public int compareTo(Object o) {
		// Any argument that is not a Price throws ClassCastException.
		return compareAmount((Price) o);
	}

	/**
	 * The copy shares the same BigDecimal references; if cloning is refused, the constructor
	 * builds an equal Price instead.
	 */
	protected Price copy() {
		Price priceClone = null;
		try {
			priceClone = (Price) super.clone();
		} catch (CloneNotSupportedException e) {
			priceClone = new Price(amount, secondAmount);
			return priceClone;
		}
		priceClone.amount = amount;
		priceClone.secondAmount = secondAmount;
		return priceClone;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		Price price = (Price) o;

		// BigDecimal.equals is scale-sensitive, so 1.0 and 1.00 are unequal here although
		// compareTo returns 0.
		if (amount != null ? !amount.equals(price.amount) : price.amount != null)
			return false;
		if (secondAmount != null ? !secondAmount.equals(price.secondAmount) : price.secondAmount != null)
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = amount != null ? amount.hashCode() : 0;
		result = 31 * result + (secondAmount != null ? secondAmount.hashCode() : 0);
		return result;
	}
}
