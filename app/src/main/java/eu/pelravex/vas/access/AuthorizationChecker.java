/*
 * Combines a current-level provider and a per-entity levels provider behind one interface,
 * forwarding each call unchanged to the matching delegate.
 */
package eu.pelravex.vas.access;

import java.util.Collection;

public class AuthorizationChecker implements CombinedLevelProvider {

    private LevelProvider levelProvider;
    private LevelsProvider levelsProvider;

    public AuthorizationChecker(LevelProvider levelProvider, LevelsProvider levelsProvider) {
	this.levelProvider = levelProvider;
	this.levelsProvider = levelsProvider;
    }

    @Override
    public AuthorizationLevel getLevel() {
	return levelProvider.getLevel();
    }

    @Override
    public Collection<AuthorizationLevel> getLevels(AuthLevelHolder entity) {
	return levelsProvider.getLevels(entity);
    }

}
