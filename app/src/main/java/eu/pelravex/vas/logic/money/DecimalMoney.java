/*
 * Wraps a BigDecimal amount rescaled to its currency's scale and rounding mode. With a null
 * currency it falls back to scale 2 with half-even rounding and a DumbCurrency. Ordering and
 * equality look only at the numeric amount, so values with equal amounts but different currencies
 * count as equal. Multiplying builds a new instance, rescaled the same way. toString formats the
 * amount with the currency's pattern.
 */
package eu.pelravex.vas.logic.money;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalMoney implements Money {
    private static final RoundingMode DEFAULT_ROUNDING_MODE = RoundingMode.HALF_EVEN;
    private BigDecimal amount;
    private Currency currency;

    /**
     * The amount must be non-null, since setScale is called on it; the of factory handles null.
     * Example: 1.005 with a null currency becomes 1.00, because HALF_EVEN rounds toward the even
     * digit 0.
     */
    DecimalMoney(BigDecimal amount, Currency currency) {
        this.amount = currency != null ? amount.setScale(currency.getScale(), currency.getRoundingMode()) : amount
                .setScale(2, DEFAULT_ROUNDING_MODE);
        setCurrency(currency);
    }

    public static Money of(BigDecimal amount, Currency currency) {
        // A null amount gives a ZeroMoney, not a rescaled DecimalMoney.
        return amount == null ? new ZeroMoney() : new DecimalMoney(amount, currency);
    }

    private void setCurrency(Currency currency) {
        if (currency != null) {
            this.currency = currency;
        } else {
            this.currency = new DumbCurrency();
        }
    }

    public int compareValue(Money money) {
        // BigDecimal.compareTo ignores scale, so 2.0 and 2.00 give 0. A null argument throws,
        // because getAmount is called on it.
        return this == money ? 0 : amount.compareTo(money.getAmount());
    }

    @Override
    public Money multiply(BigDecimal valueMultiplier) {
        return new DecimalMoney(amount.multiply(valueMultiplier), currency);
    }

    @Override
    public BigDecimal getAmount() {
        return amount;
    }

    @Override
    public Currency getCurrency() {
        return currency;
    }

    @Override
    public int compareTo(Money another) {
        return compareValue(another);
    }

    @Override
    public boolean equals(Object o) {
        // Any Money with an equal amount is equal, whatever its class or currency.
        return o instanceof Money && compareValue((Money) o) == 0;
    }

    @Override
    public int hashCode() {
        int result = amount != null ? amount.hashCode() : 0;
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // A new DecimalFormat is built on each call from the currency's pattern, with the default
        // locale's symbols. For example, with the fallback pattern "0.00", an amount of 3.50
        // prints as 3.50.
        DecimalFormat format = new DecimalFormat(currency.getPattern());
        return format.format(amount);
    }
}
