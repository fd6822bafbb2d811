/*
 * Something that can fetch the next page of data on request.
 */
package eu.pelravex.vas.list.pagination;

public interface Loadable {
	void loadNextPage();
}
