/*
 * Turns a presenter lookup of style sources into a value lookup keyed by attribute name.
 */
package eu.pelravex.vas.style.model;

import eu.pelravex.android.style.StyleSource;
import eu.pelravex.android.style.ValueLookup;
import eu.pelravex.config.KeyLookup;
import eu.pelravex.config.PresenterLookup;

class StyleResolverAdapter implements ValueLookup {

	private PresenterLookup<StyleSource> lookup;

	StyleResolverAdapter(PresenterLookup<StyleSource> lookup) {
		this.lookup = lookup;
	}

	@Override
	public <T> T lookup(String key, KeyLookup<? extends T> valueLookup) {
		StyleSource resolver = lookup.getPresenter(key);
        // An unknown key gives null without calling the converter. Otherwise the source decides
        // whether to convert its raw text or to follow a theme reference.
        return resolver != null ? resolver.<T>resolve(valueLookup) : null;
	}
}
