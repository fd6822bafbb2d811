/*
 * Holds the authorization level and an authenticated flag, and keeps them in step with each other
 * and with the hello result's registered flag; session activity and reset are delegated to the
 * wrapped AuthSession. Setting a level recomputes the flag, setting the flag moves the level to
 * ANONYMOUS or at least REGISTERED, and a new hello result overrides the flag.
 */
package eu.pelravex.vas.access.state;

import eu.pelravex.vas.access.AuthorizationLevel;
import eu.pelravex.vas.access.hello.HelloResult;
import eu.pelravex.vas.model.objects.AuthTypes;

public class AuthStateImpl implements AuthState {

    private AuthorizationLevel level = AuthorizationLevel.GUEST;
    private boolean authenticated;

    private HelloResult helloResult;
    private AuthSession session;
    private AuthTypes authTypes;

    public AuthStateImpl(AuthSession session) {
        this.session = session;
    }

    private boolean needsHelloSync() {
        return helloResult != null && helloResult.isRegistered() != authenticated;
    }

    @Override
    public AuthorizationLevel getLevel() {
        return level;
    }

    @Override
    public void onAuthorizationLevel(AuthorizationLevel level) {
        this.level = level;
        // This leaves the hello result untouched; any level above ANONYMOUS counts as
        // authenticated.
        authenticated = level.isGreaterThan(AuthorizationLevel.ANONYMOUS);
    }

    @Override
    public void setHelloResult(HelloResult result) {
        this.helloResult = result;
        if (needsHelloSync()) {
            // Example: authenticated is false and the result says registered, so
            // setAuthenticated(true) raises any level below REGISTERED to REGISTERED.
            setAuthenticated(result.isRegistered());
        }
    }
    @Override
    public void setAuthTypes(AuthTypes authTypes) {
        this.authTypes = authTypes;
    }

    @Override
    public void setAuthenticated(boolean isAuthenticated) {
        this.authenticated = isAuthenticated;
        if (!isAuthenticated && level.isGreaterThan(AuthorizationLevel.ANONYMOUS)) {
            level = AuthorizationLevel.ANONYMOUS;
        } else if (isAuthenticated && AuthorizationLevel.REGISTERED.isGreaterThan(level)) {
            level = AuthorizationLevel.REGISTERED;
        }
        // After a sync from setHelloResult this check is false, so the result is written only when
        // the flag is set directly.
        if (needsHelloSync()) {
            helloResult.setRegistered(isAuthenticated);
        }
    }

    @Override
    public boolean isActive() {
        return session.isActive() && level.isGreaterThan(AuthorizationLevel.GUEST);
    }

    @Override
    public void reset() {
        session.reset();
        onAuthorizationLevel(AuthorizationLevel.GUEST);
    }

    @Override
    public AuthTypes getAuthTypes() {
        return authTypes;
    }

    @Override
    public HelloResult getHelloResult() {
        return helloResult;
    }

    @Override
    public boolean isAuthenticated() {
        return authenticated;
    }

}
