package eu.pelravex.vas.places.details;

/**
 * Provides id of currently selected place.
 * 
 * 
 */
public interface PlaceIdProvider {

	/**
	 * Return currently selected place id.
	 * 
	 */
	long getPlaceId();
}
