/*
 * Raw converter that turns a section into the id given by the id source, boxed as a Long. The
 * section's own fields are not read.
 */
package eu.pelravex.vas.product.details;

import eu.pelravex.android.Converter;
import eu.pelravex.vas.model.objects.AbsItemTypes;

class SectionIdMapper implements Converter{
    final ProductDetailsOperations operations;
    final SectionIdSource idStrategy;

    SectionIdMapper(ProductDetailsOperations operations, SectionIdSource idStrategy) {
        super();
        this.operations = operations;
        this.idStrategy = idStrategy;
    }

    public Long toSectionId(AbsItemTypes.Section section) {
        return Long.valueOf(idStrategy.getSectionId());
    }

    @Override
    public Object convert(Object input) {
        // An input that is not a section fails the cast.
        return toSectionId((AbsItemTypes.Section)input);
    }
}
