/*
 * A value that is both a postcode and a town; the combined postcode-and-town form works with it.
 */
package eu.pelravex.vas.locations.postcode;

import eu.pelravex.vas.locations.town.Town;

public interface PostcodeWithTown extends Postcode, Town {
}
