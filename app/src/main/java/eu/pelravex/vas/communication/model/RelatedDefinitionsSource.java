/*
 * Combines the Named, AuthLevelHolder and CallRequirements contracts and adds a method returning a
 * collection of related definition strings.
 */
package eu.pelravex.vas.communication.model;

import eu.pelravex.android.style.Named;
import eu.pelravex.vas.access.AuthLevelHolder;
import eu.pelravex.vas.app.context.CallRequirements;

import java.util.Collection;

public interface RelatedDefinitionsSource extends Named, AuthLevelHolder, CallRequirements {

    public Collection<String> getRelatedDefinitions();

}
