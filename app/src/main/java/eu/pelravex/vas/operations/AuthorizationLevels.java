package eu.pelravex.vas.operations;

import eu.pelravex.vas.access.AuthorizationLevel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Container for authorization levels combinations.
 * <p/>
 * 
 * Contains constants with values:
 * {@link #guest}
 * {@link #anonymous}
 * {@link #anonymousRegisteredAuthenticated}
 * {@link #authenticated}
 * {@link #anonymousAuthenticated}
 * {@link #registeredAuthenticated}
 * {@link #loggedIn}
 * {@link #all}
 */
public class AuthorizationLevels {
	public static final List<AuthorizationLevel> guest = listOf(AuthorizationLevel.GUEST);
	public static final List<AuthorizationLevel> anonymous = listOf(AuthorizationLevel.ANONYMOUS);
	public static final List<AuthorizationLevel> authenticated = listOf(AuthorizationLevel.AUTHENTICATED);
	/**
	 * Follows the declaration order of the enum constants.
	 */
	public static final List<AuthorizationLevel> all = listOf(AuthorizationLevel.values());
	public static final List<AuthorizationLevel> anonymousRegisteredAuthenticated = listOf(AuthorizationLevel.ANONYMOUS, AuthorizationLevel.REGISTERED,
	        AuthorizationLevel.AUTHENTICATED);
	public static final List<AuthorizationLevel> registeredAuthenticated = listOf(AuthorizationLevel.REGISTERED, AuthorizationLevel.AUTHENTICATED);
	/**
	 * A user known to the server: remembered by HELLO (REGISTERED) or logged in (AUTHENTICATED).
	 */
	public static final List<AuthorizationLevel> loggedIn = registeredAuthenticated;
	public static final List<AuthorizationLevel> anonymousAuthenticated = Arrays.asList(AuthorizationLevel.ANONYMOUS, AuthorizationLevel.AUTHENTICATED);

	/**
	 * Writes through the returned list throw UnsupportedOperationException. An array passed in
	 * directly stays the backing store, so later writes to that array show through. No arguments
	 * give an empty list.
	 */
	public static List<AuthorizationLevel> listOf(AuthorizationLevel... levels) {
		return Collections.unmodifiableList(Arrays.asList(levels));
	}
}
