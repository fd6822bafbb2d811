/*
 * Wraps a requester so that each page request carries the previous result. The incoming parameter
 * becomes a PageRequest that pairs it with the last delivered main value, and every delivered
 * result is kept for the next request. When the page spec reports page 1, the stored value is
 * dropped first, so a fresh load starts without a previous result.
 */
package eu.pelravex.vas.list.pagination;

import eu.pelravex.android.Converter;
import eu.pelravex.android.NullConverter;
import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.MappingRequester;
import eu.pelravex.operations.Requester;

public class NestedPagedOperation<MainType, NestedType extends CurrentPageProvider, NestedParam> extends MappingRequester {

	private MainType mainValue;

	private PageSpec paging;

	public NestedPagedOperation(Requester<? extends MainType, ? super PageRequest<MainType, NestedParam>> requester, Converter<? super MainType, ? extends NestedType> converter,
			PageSpec paging) {
		super(requester, converter, NullConverter.getInstance());
		this.paging = paging;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Object mapParam(Object param) {
		return createRequest((NestedParam) param);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void deliver(Object result, Consumer delegate) {
		this.mainValue = (MainType) result;
		super.deliver(result, delegate);
	}

	protected PageRequest<MainType, NestedParam> createRequest(NestedParam param) {
		if (paging.getPageNumber() == 1) {
			// For example, once page 2 has been delivered, a request for page 3 carries that
			// result, while a reload at page 1 carries null.
			mainValue = null;
		}
		return new PageRequest<MainType, NestedParam>(mainValue, param);
	}

}
