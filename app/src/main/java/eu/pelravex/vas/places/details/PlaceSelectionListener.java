/*
 * Callback that receives the Place picked from the places list model.
 */
package eu.pelravex.vas.places.details;

import eu.pelravex.vas.places.list.model.Place;

public interface PlaceSelectionListener {

    void onPlaceSelected(Place place);

}
