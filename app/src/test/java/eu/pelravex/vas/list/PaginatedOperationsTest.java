/*
 * Checks that PaginatedOperations sends start, stop and refresh to the list's view and refresh
 * action on page 1, and to the footer's on page 3. Both views and both refresh actions record
 * their names into one shared list. The page spec reads the mutable page field on every call, so
 * changing page between calls switches the target without building a new object.
 */
package eu.pelravex.vas.list;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import eu.pelravex.vas.list.pagination.PageSpec;
import eu.pelravex.vas.ui.Toggleable;

/** A paged list routes its loading state: the whole list on page 1, the footer row on later pages. */
public class PaginatedOperationsTest {
	/**
	 * Entries are added in call order, which is the order the final assertion compares.
	 */
	private final List<String> calls = new ArrayList<String>();
	private int page;

	private Toggleable view(final String name) {
		return new Toggleable() {
			@Override
			public void start() {
				calls.add(name + ".start");
			}

			@Override
			public void stop() {
				calls.add(name + ".stop");
			}
		};
	}

	private PaginatedOperations operations() {
		PageSpec spec = new PageSpec() {
			@Override
			public int getPageSize() {
				return 20;
			}

			@Override
			public int getPageNumber() {
				return page;
			}
		};
		// Footer view, list view, footer refresh and list refresh are passed in that order, so
		// each recorded name shows which one was used.
		return new PaginatedOperations(view("footer"), view("list"), () -> calls.add("footer.refresh"), () -> calls.add("list.refresh"), spec);
	}

	@Test
	public void firstPageDrivesTheListAndLaterPagesTheFooter() {
		PaginatedOperations ops = operations();
		page = 1;
		ops.start();
		ops.stop();
		ops.refresh();
		page = 3;
		ops.start();
		ops.stop();
		ops.refresh();

		assertEquals("[list.start, list.stop, list.refresh, footer.start, footer.stop, footer.refresh]", calls.toString());
	}
}
