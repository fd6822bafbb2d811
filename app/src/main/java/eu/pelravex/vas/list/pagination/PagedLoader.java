/*
 * A loader that can also say whether further pages exist.
 */
package eu.pelravex.vas.list.pagination;

public interface PagedLoader extends Loadable {
	boolean hasMorePages();
}
