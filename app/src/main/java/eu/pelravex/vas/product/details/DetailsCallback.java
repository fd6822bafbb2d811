/*
 * Raw consumer that SectionLoader passes to the real requester; each result is cast to
 * ProductDetails and routed through the fragment's onDetailsLoaded, which caches it before
 * forwarding.
 */
package eu.pelravex.vas.product.details;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.product.details.model.ProductDetails;

@SuppressWarnings("unchecked")
class DetailsCallback implements Consumer {
	final SectionLoader parent;
	final Consumer callback;

	DetailsCallback(SectionLoader p, Consumer cb) {
		parent = p;
		callback = cb;
	}

	public void deliver(ProductDetails c) {
		parent.fragment.onDetailsLoaded(c, callback);
	}

	@Override
	public void accept(Object c) {
		deliver((ProductDetails) c);
	}
}
