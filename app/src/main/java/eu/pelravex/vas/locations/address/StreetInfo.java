/*
 * Declares what a street exposes: its name and a note, which SimpleStreet and StreetRecord always
 * leave null.
 */
package eu.pelravex.vas.locations.address;

public interface StreetInfo  {
	CharSequence getName();
	String getNote();
}
