/*
 * Town with a fixed name. Equality requires the exact same class and equal names, two null names
 * included, so a SimpleTown never equals an AddressValue with the same town.
 */
package eu.pelravex.vas.locations.town;

public class SimpleTown implements Town {
	private CharSequence name;

	public SimpleTown(CharSequence name) {
		this.name = name;
	}
	
	@Override
	public CharSequence getTownName() {
		return name;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SimpleTown that = (SimpleTown) o;

		if (name != null ? !name.equals(that.name) : that.name != null) return false;

		return true;
	}
	
	@Override
	public int hashCode() {
		return name != null ? name.hashCode() : 0;
	}
}
