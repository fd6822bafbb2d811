/*
 * Puts a place id under the "PlaceCtx" key of a parameter set. As a Configurer, it adds the id
 * given at construction whenever configure runs.
 */
package eu.pelravex.vas.places;

import eu.pelravex.vas.parameters.Configurer;
import eu.pelravex.vas.parameters.Parameters;

/**
 * Adds place context to the parameters if absent.
 * 
 * 
 */
public class PlaceParameterInjector implements Configurer {

	private Long placeId;

	public PlaceParameterInjector(Long placeId) {
		this.placeId = placeId;
	}

	public static void putPlaceId(Parameters p, Long placeId) {
		// An existing PlaceCtx value is kept; the id is added only when getParameter returns null
		// for that key.
		if (p.getParameter("PlaceCtx") == null) {
			p.addParameter("PlaceCtx", placeId);
		}
	}

	@Override
	public void configure(Parameters parameters) {
		putPlaceId(parameters, placeId);

	}

}
