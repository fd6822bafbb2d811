/*
 * Consumer for the product types request. It stores the types on the fragment and then applies the
 * sections for the current product's type.
 */
package eu.pelravex.vas.product.details;

import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.product.details.model.ProductTypesResult;

@SuppressWarnings("unchecked")
class TypesResultListener implements Consumer {
	final BaseProductDetailsFragment fragment;

	TypesResultListener(BaseProductDetailsFragment f) {
		fragment = f;
	}

	public void onTypesLoaded(ProductTypesResult typesResult) {
		// Stored first because applyTypeSections reads productTypes.
		fragment.productTypes = typesResult.getResult();
		fragment.applyTypeSections();
	}

	@Override
	public void accept(Object c) {
		onTypesLoaded((ProductTypesResult) c);
	}
}
