/*
 * An immutable pair of the previous main result, which is null on the first page, and the caller's
 * parameter.
 */
package eu.pelravex.vas.list.pagination;

public class PageRequest<T, P> {

	private T mainValue;

	private P nestedParam;

	public PageRequest(T mainValue, P nestedParam) {
		this.mainValue = mainValue;
		this.nestedParam = nestedParam;
	}

	public T getMainValue() {
		return mainValue;
	}

	public P getNestedParam() {
		return nestedParam;
	}
}
