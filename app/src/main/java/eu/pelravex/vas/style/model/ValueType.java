/*
 * The three value kinds, each paired with the string written in an entry's type attribute.
 */
package eu.pelravex.vas.style.model;

/**
 * Types of value resources, as written in the type attribute of a value entry.
 */
public enum ValueType {
	INTEGER("integer"), STRING("string"), DIP("dip");

	private String type;

	private ValueType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
