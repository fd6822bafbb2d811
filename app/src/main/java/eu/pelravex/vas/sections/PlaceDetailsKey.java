/*
 * Immutable pair of two long ids that addresses one section of an item. getItemId and getPlaceId
 * return the same field.
 */
package eu.pelravex.vas.sections;

/**
 * Identifies one section of an item's details: the item (a place or a product) and the section.
 */
public class PlaceDetailsKey {
	private final long itemId;
	private final long sectionId;

	public PlaceDetailsKey(long itemId, long sectionId) {
		this.itemId = itemId;
		this.sectionId = sectionId;
	}

	public long getItemId() {
		return itemId;
	}

	/**
	 * Same as getItemId, for places.
	 */
	public long getPlaceId() {
		return itemId;
	}

	public long getSectionId() {
		return sectionId;
	}
}
