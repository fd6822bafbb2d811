/*
 * A page spec that reports zero for both size and number; it backs PageSpec.NONE.
 */
package eu.pelravex.vas.list.pagination;

final class NullPageSpec implements PageSpec {
	@Override
	public int getPageSize() {
		return 0;
	}

	@Override
	public int getPageNumber() {
		return 0;
	}
}
