/*
 * Reports the current page number; PageController requests the page after it.
 */
package eu.pelravex.vas.list.pagination;

public interface CurrentPageProvider {
	int getCurrentPage();
}
