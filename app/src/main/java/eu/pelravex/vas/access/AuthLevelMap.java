package eu.pelravex.vas.access;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The class which holds the info about access levels supported by entities.
 */
public class AuthLevelMap implements LevelsProvider {

	private Map<AuthLevelHolder, List<AuthorizationLevel>> levels = new HashMap<AuthLevelHolder, List<AuthorizationLevel>>();

	@Override
	public Collection<AuthorizationLevel> getLevels(AuthLevelHolder entity) {
		// An entity with no entry in the map falls back to its own supported levels.
		List<AuthorizationLevel> levelCollection = levels.get(entity);
		return levelCollection == null ? entity.getSupportedAuthLevels() : levelCollection;
	}
}
