/*
 * Picks out, from a collection of expirable items, those whose expiry date has already passed,
 * compared against the current time.
 */
package eu.pelravex.vas.localitems.sync;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ExpiredItemsFilter {

	public <T extends Expirable> Collection<T> filterExpired(Collection<T> list) {
		if (list == null) {
			// A null input gives an empty, immutable list rather than null.
			return Collections.emptyList();
		}
		final Calendar myCal = Calendar.getInstance();
		Collection<T> result = new ArrayList<T>();
		for (T obj : list) {
			Calendar expiryDate = obj.getExpiryDate();
			// An item with a null expiry date never counts as expired. Otherwise the current time
			// must be strictly after the expiry moment.
			if (expiryDate != null && myCal.after(expiryDate)) {
				result.add(obj);
			}
		}
		return result;
	}
}
