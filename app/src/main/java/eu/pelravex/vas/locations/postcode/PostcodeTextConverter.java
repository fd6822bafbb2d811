/*
 * Turns a Postcode into its text so that text validators can check it; convert delegates to
 * getText.
 */
package eu.pelravex.vas.locations.postcode;

import eu.pelravex.android.Converter;

final class PostcodeTextConverter implements Converter<Postcode, CharSequence> {
	public CharSequence getText(Postcode t) {
		// The postcode must not be null.
		return t.getText();
	}

	@Override
	public CharSequence convert(Postcode postcode) {
		return getText(postcode);
	}
}
