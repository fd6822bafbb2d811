/*
 * Plain postcode that holds a text, which may be null. equals requires exactly the same class and
 * compares the texts with their own equals, so a PostcodeModel with the same text never equals it.
 * A null text hashes to 0, in line with two null texts being equal.
 */
package eu.pelravex.vas.locations.postcode;

public class PostcodeValue implements Postcode {
	private CharSequence text;

	public PostcodeValue(CharSequence text) {
		this.text = text;
	}

	@Override
	public CharSequence getText() {
		return text;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		PostcodeValue that = (PostcodeValue) o;

		if (text != null ? !text.equals(that.text) : that.text != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		return text != null ? text.hashCode() : 0;
	}
}
