/*
 * Base for styles that only read one string value: the subclass names the attribute, whose value
 * is looked up unchanged when the value is first requested; applying to a view does nothing.
 */
package eu.pelravex.vas.style;

import android.view.View;

import eu.pelravex.android.style.LazyStyleable;
import eu.pelravex.android.style.ValueLookup;
import eu.pelravex.config.IdentityLookup;

abstract class KeyedStyle extends LazyStyleable {
	private String key;

	protected KeyedStyle(ValueLookup attribute) {
		super(attribute);
	}

	@Override
	protected void onApply(View view) {
	}

	protected abstract String initializeOnce();

	@Override
	protected void onInit(ValueLookup attribute) {
		key = attribute.lookup(initializeOnce(), IdentityLookup.IDENTITY);

	}

	protected String getValue() {
		ensureInitialized();
		return key;
	}
}
