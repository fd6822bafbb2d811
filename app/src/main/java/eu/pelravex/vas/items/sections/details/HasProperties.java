/*
 * Supplies the property list that PropertiesSection renders as styled text.
 */
package eu.pelravex.vas.items.sections.details;

import eu.pelravex.vas.model.objects.AbsItemDetails;

import java.util.List;

public interface HasProperties {
    List<AbsItemDetails.Property> getProperties();
}
