package eu.pelravex.vas.places.details;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.model.objects.AbsItemTypes.Section;
import eu.pelravex.vas.sections.PlaceDetailsKey;

/**
 * Converter that turns a section into a PlaceDetailsKey built from the stored place id and the
 * section's getId2 value.
 */
class SectionRequestMapper implements Converter<Section, PlaceDetailsKey> {

	final PlaceLoaders loaders;
	final long placeId;

	SectionRequestMapper(PlaceLoaders loaders, long placeId) {
		this.loaders = loaders;
		this.placeId = placeId;
	}

	@Override
	public PlaceDetailsKey convert(Section section) {
		// The key is built fresh on every call, and only getId2 of the section is read.
		return new PlaceDetailsKey(placeId, section.getId2());
	}

}
