/*
 * Rebuilds ProductEvents from a Parcel through its Parcel constructor, and allocates ProductEvents
 * arrays for unparcelling.
 */
package eu.pelravex.vas.events.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductEventsCreator implements Parcelable.Creator<ProductEvents> {

	@Override
	public ProductEvents createFromParcel(Parcel source) {
		return new ProductEvents(source);

	}

	@Override
	public ProductEvents[] newArray(int size) {
		return new ProductEvents[size];
	}

}
