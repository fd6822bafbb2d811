/*
 * Retrofit interface whose three calls all POST their request body to the service root, so the
 * body, not the path, tells the operations apart.
 */
package eu.pelravex.vas.locations.model;

import retrofit.http.Body;
import retrofit.http.POST;

public interface LocationService {
	@POST("/")
	LocationSuggestionsResult fetchSuggestions(@Body LocationSuggestionsRequest request);

	@POST("/")
	LocationFieldHintsResult fetchFieldHints(@Body LocationFieldHintsRequest request);

	@POST("/")
	LocationValidationResult validate(@Body LocationValidationRequest request);
}
