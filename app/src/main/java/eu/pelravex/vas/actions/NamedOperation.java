package eu.pelravex.vas.actions;

import eu.pelravex.operations.Deliverable;

/**
 * Deliverable that also carries a name.
 */
public interface NamedOperation extends Deliverable {

	String getName();

}
