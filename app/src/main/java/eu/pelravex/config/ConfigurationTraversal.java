/*
 * Walks a sequence of collections, handing each to a visitor in turn.
 */
package eu.pelravex.config;

interface ConfigurationTraversal<T> {

	public void traverse(CollectionVisitor<T> visitor);
}
