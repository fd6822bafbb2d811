/*
 * Stands in for a missing amount: its amount is zero, multiplying returns the same instance, and
 * its text is empty. It equals only other ZeroMoney instances and sorts below every other Money,
 * so compareTo returns -1 even against a DecimalMoney of zero.
 */
package eu.pelravex.vas.logic.money;

import java.math.BigDecimal;

final class ZeroMoney implements Money {

    public int compareAmount(Money money) {
        return equals(money) ? 0 : -1;
    }

    @Override
    public Money multiply(BigDecimal valueMultiplier) {
        return this;
    }

    @Override
    public BigDecimal getAmount() {
        return BigDecimal.ZERO;
    }

    @Override
    public Currency getCurrency() {
        return new DumbCurrency();
    }

    @Override
    public int compareTo(Money another) {
        return compareAmount(another);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ZeroMoney;
    }

    @Override
    public int hashCode() {
        return BigDecimal.ZERO.hashCode();
    }

    @Override
    public String toString() {
        return "";
    }
}
