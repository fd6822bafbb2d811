/*
 * Minimal read-only postcode that exposes only its text, as a CharSequence.
 */
package eu.pelravex.vas.locations.postcode;

public interface Postcode {

	CharSequence getText();
}
