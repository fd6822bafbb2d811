/*
 * A named product that also has a numeric id.
 */
package eu.pelravex.vas.product;

import eu.pelravex.android.style.Named;

public interface IdentifiedProduct extends Named
{

	long getId();

}
