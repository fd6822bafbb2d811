/*
 * Exposes a presenter lookup as a style source provider. Each key goes straight to the lookup, and
 * its result, possibly null, is returned unchanged.
 */
package eu.pelravex.vas.style.model;

import eu.pelravex.android.style.StyleSourceProvider;
import eu.pelravex.android.style.ValueLookup;
import eu.pelravex.config.PresenterLookup;

class ThemeResolver implements StyleSourceProvider {

	private PresenterLookup<ValueLookup> lookup;

	ThemeResolver(PresenterLookup<ValueLookup> lookup) {
		this.lookup = lookup;
	}

	@Override
	public ValueLookup lookupSource(String key) {
		return lookup.getPresenter(key);
	}
}
