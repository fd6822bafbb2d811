/*
 * Contract for money values: an amount, a parcelable currency that supplies the format pattern,
 * scale and rounding mode, scaling by a multiplier, ordering against other Money values, and a
 * display string.
 */
package eu.pelravex.vas.logic.money;

import android.os.Parcelable;

import java.math.BigDecimal;
import java.math.RoundingMode;

public interface Money extends Comparable<Money> {

    Money multiply(BigDecimal valueMultiplier);

    BigDecimal getAmount();

    Currency getCurrency();

    @Override
    String toString();

    public static interface Currency extends Parcelable {
        String getPattern();

        int getScale();

        RoundingMode getRoundingMode();
    }

}
