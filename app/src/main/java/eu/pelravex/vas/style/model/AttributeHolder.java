/*
 * Gives access to an attribute by its name.
 */
package eu.pelravex.vas.style.model;

public interface AttributeHolder {

	Attribute getAttribute(String name);
}
