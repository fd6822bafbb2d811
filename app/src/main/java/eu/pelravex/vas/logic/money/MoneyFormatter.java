/*
 * Turns a nullable BigDecimal into display text in a fixed currency, optionally followed by a
 * quantity unit. A null value yields an empty string. Any other value goes through
 * DecimalMoney.of, which rescales it, and then through toString.
 */
package eu.pelravex.vas.logic.money;

import eu.pelravex.vas.quantity.QuantityUnit;

import java.math.BigDecimal;

public class MoneyFormatter {
    private Money.Currency currency;
    private boolean showUnit;

    public MoneyFormatter(Money.Currency currency, boolean showUnit) {
        this.currency = currency;
        this.showUnit = showUnit;
    }

    private Money createMoney(Money.Currency currency, BigDecimal value) {
        return createMoneyOrNull(currency, value);
    }

    private Money createMoneyOrNull(Money.Currency currency, BigDecimal value) {
        // A null value returns null here, so DecimalMoney.of's ZeroMoney branch is never reached
        // from this class.
        return value != null ? DecimalMoney.of(value, currency) : null;
    }

    protected String formatWithUnit(Money money, QuantityUnit unit) {
        String moneyStr = money.toString();
        // Example: with showUnit true, money text "3.50" and a unit named "kg", the result is
        // "3.50 / kg". If showUnit is false or the unit is null, it is just "3.50".
        return showUnit && unit != null ? moneyStr + " / " + unit.getName() : moneyStr;
    }

    public final String format(BigDecimal value, QuantityUnit unit) {
        Money m = createMoney(currency, value);
        return m != null ? formatWithUnit(m, unit) : "";
    }
}
