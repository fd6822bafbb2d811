/*
 * Raw converter that builds a PlaceDetailsKey from the id source's section id and the section's
 * second id. An input that is not a section fails the cast.
 */
package eu.pelravex.vas.product.details;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.model.objects.AbsItemTypes;
import eu.pelravex.vas.sections.PlaceDetailsKey;

final class SectionSummaryMapper
        implements Converter {
    final SectionIdSource idStrategy;

    SectionSummaryMapper(SectionIdSource idStrategy) {
        this.idStrategy = idStrategy;
    }
    public PlaceDetailsKey toSummary(AbsItemTypes.Section section) {
        return new PlaceDetailsKey(idStrategy.getSectionId(), section.getId2());
    }

    @Override
    public Object convert(Object input) {
        return toSummary((AbsItemTypes.Section)input);
    }
}
