/*
 * Turns each Place into a PlaceItem, using the highest-level flag as the item's compact flag. It
 * supplies the count text given at construction as the subtitle label.
 */
package eu.pelravex.vas.places.list;

import eu.pelravex.vas.items.list.AbstractListItemFactory;
import eu.pelravex.vas.list.items.BaseListItem;
import eu.pelravex.vas.places.list.model.Place;

public class PlaceItemFactory extends AbstractListItemFactory<Place> {

	private String countText;

	public PlaceItemFactory(String countText) {
		this.countText = countText;
	}

	@Override
	public BaseListItem convertItem(Place place, boolean highestLevel) {
		return new PlaceItem(place, highestLevel);
	}

	@Override
	protected String getSubtitleLabel() {
		return countText;
	}

}
