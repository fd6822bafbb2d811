/*
 * Exposes a rating as a BigDecimal, which may be null.
 */
package eu.pelravex.vas.items;

import java.math.BigDecimal;

public interface Ratable {
	BigDecimal getRating();
}
