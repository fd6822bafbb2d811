/*
 * Intent handler that writes a fixed place id and place type id under the keys
 * PlaceDetailsActivity reads in initFromIntent. It is package-private and is created through
 * PlaceDetailsActivity.createExtrasWriter.
 */
package eu.pelravex.vas.places.details;

import android.content.Intent;

import eu.pelravex.vas.windows.launch.IntentHandler;

final class PlaceExtrasWriter implements IntentHandler {
	final long placeId;

	final long placeTypeId;

	PlaceExtrasWriter(long placeId, long placeTypeId) {
		this.placeId = placeId;
		this.placeTypeId = placeTypeId;
	}

	@Override
	public void handleIntent(Intent intent) {
		intent.putExtra("PlaceDetailsActivity.PLACE_ID", placeId);
		intent.putExtra("PlaceDetailsActivity.PLACE_TYPE_ID", placeTypeId);
	}
}
