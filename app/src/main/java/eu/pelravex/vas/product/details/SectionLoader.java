/*
 * Requester registered for the details section. It forwards each request with unchanged params to
 * the wrapped loader and swaps in a DetailsCallback, so results pass through the fragment first.
 */
package eu.pelravex.vas.product.details;

import eu.pelravex.operations.Consumer;
import eu.pelravex.operations.Requester;
import eu.pelravex.vas.model.objects.AbsItemTypes.Section;
import eu.pelravex.vas.product.details.model.ProductDetails;

@SuppressWarnings("unchecked")
class SectionLoader implements Requester<ProductDetails, Section> {

	final Requester loader;
	final BaseProductDetailsFragment fragment;

	SectionLoader(BaseProductDetailsFragment f, Requester l) {
		fragment = f;
		loader = l;
	}

	@Override
	public void request(Consumer<? super ProductDetails> callback, Section params) {
		loader.request(new DetailsCallback(this, callback), params);
	}
}
