/*
 * Lets an item report the moment after which it counts as expired.
 */
package eu.pelravex.vas.localitems.sync;

import java.util.Calendar;

public interface Expirable {

	Calendar getExpiryDate();

}
