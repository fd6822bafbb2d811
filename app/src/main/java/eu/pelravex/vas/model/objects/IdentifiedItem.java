/*
 * Combines Named and Identifiable with a boxed numeric id, which can be null.
 */
package eu.pelravex.vas.model.objects;

import eu.pelravex.android.style.Named;
import eu.pelravex.vas.items.Identifiable;

public interface IdentifiedItem extends Named, Identifiable {
    Integer getNumericId();
}
