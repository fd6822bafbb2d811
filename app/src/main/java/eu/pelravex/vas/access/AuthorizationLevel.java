/*
 * Ordered access levels ranked 0 (GUEST) to 3 (AUTHENTICATED), with helpers that pick the highest
 * or lowest level from a collection.
 */
package eu.pelravex.vas.access;

/**
 * The access levels supported by the framework.
 */
public enum AuthorizationLevel {
    GUEST(0),

    ANONYMOUS(1),

    REGISTERED(2),

    AUTHENTICATED(3);

    private int level;

    AuthorizationLevel(int level) {
	this.level = level;
    }

    /**
     * Starts at GUEST, so an empty input gives GUEST; for example, ANONYMOUS and REGISTERED give
     * REGISTERED.
     */
    public static AuthorizationLevel getMaxLevel(Iterable<AuthorizationLevel> levels) {
	AuthorizationLevel max = GUEST;
	for (AuthorizationLevel level : levels) {
	    AuthorizationLevel toCompare = max;
	    if (level.isGreaterThan(toCompare)) {
		toCompare = level;
	    }
	    max = toCompare;
	}
	return max;
    }

    public boolean isGreaterThan(AuthorizationLevel level) {
	return this.level > level.level;
    }

    /**
     * Starts at AUTHENTICATED and considers only levels at or above minSupportedLevel; for
     * example, GUEST and REGISTERED with a minimum of ANONYMOUS give REGISTERED.
     */
    public static AuthorizationLevel getMinLevel(Iterable<AuthorizationLevel> levels, AuthorizationLevel minSupportedLevel) {
	AuthorizationLevel min = AUTHENTICATED;
	for (AuthorizationLevel level : levels) {
	    AuthorizationLevel toCompare = min;
	    if (level.level < toCompare.level && level.level >= minSupportedLevel.level) {
		toCompare = level;
	    }
	    min = toCompare;
	}
	return min;
    }
}
