/*
 * Exercises PageController, which is given a page size and a load operation, receives the last
 * page through setPageInfo, and reports the next page number and whether more pages exist. The
 * next number is the received page plus one: 2 gives 3 and 4 gives 5. Before any page arrives it
 * is 1. hasMorePages follows the received hasMoreSites flag and is false when no page was set.
 */
package eu.pelravex.vas.list.pagination;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The page controller asks for the page after the last one received and loads it on demand. */
public class PageControllerTest {

	private static PageInfo page(final int current, final boolean more) {
		return new PageInfo() {
			@Override
			public int getCurrentPage() {
				return current;
			}

			@Override
			public boolean hasMoreSites() {
				return more;
			}
		};
	}

	@Test
	public void loadingTheNextPageRunsTheOperationForThePageAfterTheLast() {
		// An array holds the count so the lambda can change it, because a captured local must be
		// effectively final.
		int[] loads = {0};
		PageController pages = new PageController(20, () -> loads[0]++);
		pages.setPageInfo(page(2, true));

		assertTrue(pages.hasMorePages());
		pages.loadNextPage();

		assertEquals(1, loads[0]);
		assertEquals(3, pages.getPageNumber());
		assertEquals(20, pages.getPageSize());
	}

	@Test
	public void beforeAnyPageTheFirstIsAskedForAndNoMoreAreReported() {
		PageController pages = new PageController(10, () -> { });
		assertEquals(1, pages.getPageNumber());
		assertFalse(pages.hasMorePages());

		pages.setPageInfo(page(4, false));
		assertFalse(pages.hasMorePages());
		assertEquals(5, pages.getPageNumber());
	}
}
