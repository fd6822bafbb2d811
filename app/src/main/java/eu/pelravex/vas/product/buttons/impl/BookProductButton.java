/*
 * Book button for one product. Its style key is "BookButton", its text is the event_book string,
 * and a click passes the product's id and name to the listener.
 */
package eu.pelravex.vas.product.buttons.impl;

import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.product.IdentifiedProduct;
import eu.pelravex.vas.utils.ResourceUtils;

public class BookProductButton extends AbstractProductButton {
	private IdentifiedProduct product;
	private OnBookListener listener;

	public BookProductButton(IdentifiedProduct product, OnBookListener listener) {
		super("BookButton");
		this.product = product;
		this.listener = listener;
	}

	@Override
	protected CharSequence getLabelText() {
		return ResourceUtils.getString(StringIds.event_book);
	}

	@Override
	protected void onPerform() {
		// With no listener, a click does nothing.
		if (listener != null) {
			listener.onBook(product.getId(), product.getName());
		}
	}

	/**
	 * Listener implementers should take care of book actions
	 */
	public interface OnBookListener {
		void onBook(long productId, String productName);
	}
}
