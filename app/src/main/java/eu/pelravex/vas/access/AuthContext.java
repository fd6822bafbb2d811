package eu.pelravex.vas.access;

import eu.pelravex.vas.access.state.AuthState;
import eu.pelravex.vas.base.BaseController;

/**
 * Context for UI / Actions / Views dealing with authentication / registration.
 */
public interface AuthContext extends BaseController {

    /**
     * Holds auth types, the hello result and the authenticated flag.
     */
    AuthState getAuthState();

}
