/*
 * Looks up the authorization levels that apply to a given entity.
 */
package eu.pelravex.vas.access;

import java.util.Collection;

public interface LevelsProvider {

    public abstract Collection<AuthorizationLevel> getLevels(AuthLevelHolder entity);

}
