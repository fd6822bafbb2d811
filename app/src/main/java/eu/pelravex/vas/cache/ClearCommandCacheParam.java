/*
 * Adds a cache key to the app id carried by an action parameter.
 */
package eu.pelravex.vas.cache;

import eu.pelravex.vas.actions.AppIdParam;

public interface ClearCommandCacheParam extends AppIdParam {
    String getCacheKey();
}
