/*
 * Spinner adapter of countries that can look up an item's position by country id.
 */
package eu.pelravex.vas.order.address;

import android.content.Context;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.adapters.SingleSpinnerAdapter;
import eu.pelravex.vas.address.model.CountriesList.Country;

public class CountryAdapter extends SingleSpinnerAdapter<Country> {
	public CountryAdapter(Context context, StyleChildren child) {
		super(context, child);
	}

	/**
	 * Najde pozici podle Id regionu. Pokud nenajde, vraci -1.
	 * 
	 * @param areaId
	 *            id region
	 * @return Pozice
	 */
	public int findPositionById(long areaId) {
		int count = getCount();
		int pos = -1;
		Country country;
		// Linear scan that stops at the first match and skips null items; an empty adapter or no
		// match returns -1. Example: with ids 10, 20, 30 and areaId 20 the result is 1.
		for (int i = 0; i < count; i++) {
			country = getItem(i);
			if (country != null && country.getId() == areaId) {
				pos = i;
				break;
			}
		}
		return pos;
	}

}
