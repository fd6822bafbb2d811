package eu.pelravex.vas.places.details;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.model.objects.AbsItemTypes.Section;

/**
 * Converter that ignores the section and returns the place id given at construction, boxed as a
 * Long.
 */
class SectionPlaceIdMapper implements Converter<Section, Long> {
	final PlaceLoaders loaders;

	final long placeId;

	SectionPlaceIdMapper(PlaceLoaders loaders, long placeId) {
		this.loaders = loaders;
		this.placeId = placeId;
	}

	@Override
	public Long convert(Section section) {
		return placeId;
	}

}
