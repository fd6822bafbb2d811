/*
 * Request for a product's description: the item id from a place-details key becomes the product
 * id, and the key's section id is sent as an extra parameter.
 */
package eu.pelravex.vas.product.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.sections.PlaceDetailsKey;
import eu.pelravex.vas.model.VasDataSourceType;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class ProductDescriptionRequest extends BaseProductDataRequest {
	public ProductDescriptionRequest(PlaceDetailsKey key) {
		// The map built here holds SectionID first; the base constructor then adds ProductID, so
		// the query carries both keys.
		super(key.getItemId(), new MapBuilder<String, Object>().put(SECTION_ID, key.getSectionId()), VasDataSourceType.ProductDescription);
	}

	public ProductDescriptionRequest(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<ProductDescriptionRequest> CREATOR = new GenericParcelableCreator<ProductDescriptionRequest>(ProductDescriptionRequest.class);

	/**
	 * A compile-time constant, so the constructor above can use it even though it is declared
	 * later in the class.
	 */
	private static final String SECTION_ID = "SectionID";
}
