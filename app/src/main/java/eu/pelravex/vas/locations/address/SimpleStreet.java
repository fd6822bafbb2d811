/*
 * Street known only by its name; its note is always null.
 */
package eu.pelravex.vas.locations.address;

public class SimpleStreet implements StreetInfo {

	private CharSequence name;

	public SimpleStreet(CharSequence name) {
		this.name = name;
	}
	
	@Override
	public CharSequence getName() {
		return name;
	}

	@Override
	public String getNote() {
		return null;
	}

}
