/*
 * Combined authentication state: the authorization level and session of its parent interfaces,
 * plus the hello result, the offered auth types and an authenticated flag.
 */
package eu.pelravex.vas.access.state;

import eu.pelravex.vas.access.hello.HelloResult;
import eu.pelravex.vas.model.objects.AuthTypes;

public interface AuthState extends AuthorizationListener, AuthSession {

    AuthTypes getAuthTypes();

    void setHelloResult(HelloResult result);
    void setAuthTypes(AuthTypes authTypes);

    HelloResult getHelloResult();
    void setAuthenticated(boolean isAuthenticated);

    boolean isAuthenticated();

}
