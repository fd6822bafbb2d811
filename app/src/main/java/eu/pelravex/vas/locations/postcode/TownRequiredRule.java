/*
 * Single flag that tells whether a town is required.
 */
package eu.pelravex.vas.locations.postcode;

public interface TownRequiredRule {

	boolean isRequired();
}
