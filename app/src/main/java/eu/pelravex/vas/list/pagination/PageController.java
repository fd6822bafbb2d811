/*
 * Tracks paging for a list. Before any page info is set, it reports page 1 and no further pages.
 * After that, the next page is one past the reported current page. loadNextPage simply reruns the
 * operation it was given.
 */
package eu.pelravex.vas.list.pagination;

import eu.pelravex.operations.Deliverable;

public class PageController implements PagedLoader, PageSpec {

	private PageInfo pageInfo;

	private int pageSize;

	private Deliverable operation;

	public PageController(int pageSize, Deliverable operation) {
		super();
		this.pageSize = pageSize;
		this.operation = operation;
	}

	@Override
	public int getPageSize() {
		return pageSize;
	}

	@Override
	public int getPageNumber() {
		// For example, info with current page 2 gives page number 3.
		return pageInfo == null ? 1 : pageInfo.getCurrentPage() + 1;
	}

	@Override
	public void loadNextPage() {
		operation.run();
	}

	@Override
	public boolean hasMorePages() {
		return pageInfo == null ? false : pageInfo.hasMoreSites();
	}

	public void setPageInfo(PageInfo pageInfo) {
		this.pageInfo = pageInfo;
	}

}
