/*
 * Contract for saving a LocationInfo under a string key and finding it again by that key.
 */
package eu.pelravex.vas.locations;

public interface LocationInfoStore {

	void saveLocation(LocationInfo locationInfo, String key);

	LocationInfo findLocation(String key);
}
