/*
 * Page state reported with loaded data: the current page and whether more pages follow.
 */
package eu.pelravex.vas.list.pagination;

public interface PageInfo extends CurrentPageProvider {

	boolean hasMoreSites();
}
