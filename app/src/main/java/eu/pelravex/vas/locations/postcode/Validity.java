/*
 * Single yes-or-no validity check, shared by the postcode rules.
 */
package eu.pelravex.vas.locations.postcode;

public interface Validity {

	boolean isValid();
}
