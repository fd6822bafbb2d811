/*
 * The size and number of the page to request; NONE reports zero for both.
 */
package eu.pelravex.vas.list.pagination;

public interface PageSpec {
	PageSpec NONE = new NullPageSpec();

	int getPageSize();

	int getPageNumber();
}
