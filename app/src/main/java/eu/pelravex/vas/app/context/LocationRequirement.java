/*
 * Says whether a call needs the app's location parameter.
 */
package eu.pelravex.vas.app.context;

public interface LocationRequirement {

	boolean isLocationRequired();

}
