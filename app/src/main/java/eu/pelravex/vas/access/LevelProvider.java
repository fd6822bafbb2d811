/*
 * Supplies one current authorization level, which AuthorizationChecker forwards.
 */
package eu.pelravex.vas.access;

public interface LevelProvider {

    public abstract AuthorizationLevel getLevel();

}
