/*
 * A parcelable named unit whose value is the step that increments and decrements a Quantity.
 */
package eu.pelravex.vas.quantity;

import android.os.Parcelable;

import eu.pelravex.android.style.Named;

import java.math.BigDecimal;

public interface QuantityUnit extends Parcelable, Named {
	BigDecimal getValue();
}
