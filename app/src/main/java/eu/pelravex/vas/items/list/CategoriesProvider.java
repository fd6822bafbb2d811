/*
 * Hands out the CategoriesAccess instance to whoever holds the provider.
 */
package eu.pelravex.vas.items.list;

public interface CategoriesProvider {
	CategoriesAccess getCategoriesAccess();
}
