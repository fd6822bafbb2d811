/*
 * Gives access to a CategoriesPath; CategoryNavigator returns null from it before initialize.
 */
package eu.pelravex.vas.categories;

public interface CategoriesPathProvider {

	CategoriesPath getPath();

}
