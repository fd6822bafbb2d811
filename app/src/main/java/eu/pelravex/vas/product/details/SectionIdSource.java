/*
 * Supplies the primitive section id that the mappers use to build product query keys.
 */
package eu.pelravex.vas.product.details;

public interface SectionIdSource {
    long getSectionId();
}
