/*
 * Adds to the location flag whether a call needs the EACtx context id.
 */
package eu.pelravex.vas.app.context;

public interface CallRequirements extends LocationRequirement {

	boolean isContextRequired();

}
