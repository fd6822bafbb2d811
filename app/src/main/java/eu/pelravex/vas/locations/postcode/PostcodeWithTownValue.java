/*
 * Adds a town to the text-only PostcodeValue. Equality needs the same class, equal base fields by
 * super.equals and an equal town, and two null towns count as equal.
 */
package eu.pelravex.vas.locations.postcode;

/**
 * A postcode value with a town name, which getTownName returns.
 */
public class PostcodeWithTownValue extends PostcodeValue implements
		PostcodeWithTown {

	private CharSequence town;

	public PostcodeWithTownValue(CharSequence text, CharSequence town) {
		super(text);
		this.town = town;
	}

	@Override
	public CharSequence getTownName() {
		return town;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		if (!super.equals(o)) {
			return false;
		}

		PostcodeWithTownValue that = (PostcodeWithTownValue) o;

		if (town != null ? !town.equals(that.town) : that.town != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Only the town is hashed, and equal objects have equal towns, so they share a hash.
		return town != null ? town.hashCode() : 0;
	}
}
