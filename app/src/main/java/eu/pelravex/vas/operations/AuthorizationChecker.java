/*
 * Validates a query against the current authorization level before sending. It returns an outcome
 * only to reject, and null to let the query through.
 */
package eu.pelravex.vas.operations;

import eu.pelravex.operations.Validator;
import eu.pelravex.operations.outcome.Outcome;
import eu.pelravex.operations.outcome.SimpleOutcome;
import eu.pelravex.vas.access.AuthLevelHolder;
import eu.pelravex.vas.access.AuthorizationLevel;
import eu.pelravex.vas.access.CombinedLevelProvider;

import java.util.Collection;

/**
 * Checks, before a query is sent, that a session exists for it: without one (GUEST), a query that
 * GUEST may not send gets 403, which starts HELLO. Null lets the query go; the server answers 401
 * when it wants the user logged in.
 */
public class AuthorizationChecker implements Validator<NetworkQuery, Outcome> {
	private final CombinedLevelProvider levels;

	public AuthorizationChecker(CombinedLevelProvider levels) {
		this.levels = levels;
	}

	@Override
	public Outcome validate(NetworkQuery query) {
		AuthorizationLevel level = levels.getLevel();
		for (AuthLevelHolder holder : query.getAuthorizedQueries()) {
			Collection<AuthorizationLevel> supported = levels.getLevels(holder);
			// A non-GUEST level never rejects here. For GUEST, the first holder whose supported
			// levels lack GUEST stops the loop with 403: with holders A supporting GUEST and B
			// not, A passes and B returns 403.
			if (level == AuthorizationLevel.GUEST && !supported.contains(level)) {
				return new SimpleOutcome(403, null);
			}
		}
		// A query with no authorized holders always reaches this point and passes.
		return null;
	}
}
