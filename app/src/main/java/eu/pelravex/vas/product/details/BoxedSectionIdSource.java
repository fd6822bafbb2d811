/*
 * Adds to the section id contract a second section id, returned as a boxed Long.
 */
package eu.pelravex.vas.product.details;

public interface BoxedSectionIdSource extends SectionIdSource {
    Long getBoxedSectionId();
}
