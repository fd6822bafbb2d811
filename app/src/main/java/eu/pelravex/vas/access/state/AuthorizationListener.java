/*
 * Receives changes of the authorization level and also extends LevelProvider.
 */
package eu.pelravex.vas.access.state;

import eu.pelravex.vas.access.AuthorizationLevel;
import eu.pelravex.vas.access.LevelProvider;

public interface AuthorizationListener extends LevelProvider {

    void onAuthorizationLevel(AuthorizationLevel level);

}
