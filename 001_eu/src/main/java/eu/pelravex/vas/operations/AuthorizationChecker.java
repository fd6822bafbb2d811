package eu.pelravex.vas.operations;

import eu.pelravex.operations.Validator;
import eu.pelravex.operations.outcome.Outcome;
import eu.pelravex.operations.outcome.SimpleOutcome;
import eu.pelravex.vas.access.AuthLevelHolder;
import eu.pelravex.vas.access.AuthorizationLevel;
import eu.pelravex.vas.access.CombinedLevelProvider;

import java.util.Collection;

/**
 * Checks, before a query is sent, that the current authorization level allows every query it
 * carries. Without a session (GUEST) the answer is 403, which starts HELLO; below the level that
 * a query needs it is 401, which starts the login. Null lets the query go.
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
			if (supported.contains(level)) {
				continue;
			}
			if (level == AuthorizationLevel.GUEST) {
				return new SimpleOutcome(403, null);
			}
			if (AuthorizationLevel.getMaxLevel(supported).isGreaterThan(level)) {
				return new SimpleOutcome(401, null);
			}
		}
		return null;
	}
}
