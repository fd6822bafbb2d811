/*
 * Combines Named and Identifiable so that one item can provide both a name and an identifier.
 */
package eu.pelravex.vas.items;

import eu.pelravex.android.style.Named;

public interface NamedIdentifiable extends Named, Identifiable {

}
