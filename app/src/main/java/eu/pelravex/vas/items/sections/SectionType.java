/*
 * Section kinds, each carrying the name of its style entry. SectionRegistry selects the style
 * child by that name and keys renderers by the constant name.
 */
package eu.pelravex.vas.items.sections;

public enum SectionType {
	DETAILS("Details"), PRODUCTS_LIST("ProductsList"), DESCRIPTION("Description"), COMMENTS("Comments"), EVENTS("Events"), MAP("Map");

	private String styleEntryName;

	SectionType(String styleEntryName) {
		this.styleEntryName = styleEntryName;
	}

	public String getStyleEntryName() {
		return styleEntryName;
	}
}
