/*
 * One type for objects that answer both the current level and per-entity levels.
 */
package eu.pelravex.vas.access;

public interface CombinedLevelProvider extends LevelsProvider, LevelProvider {

}
