/*
 * Callback for one collection; returning false stops the traversal that calls it.
 */
package eu.pelravex.config;

import java.util.Collection;

public interface CollectionVisitor<T> {

	public boolean visit(Collection<T> items);
}
