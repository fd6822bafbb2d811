package eu.pelravex.vas.access.state;

/**
 * Provides authentication/session state info.
 */
public interface AuthSession {

    /**
     * Implementations decide what counts as an active session.
     */
    boolean isActive();

    void reset();

}
