/*
 * Describes a cached entry by its context id, the requests it covers and its related requests.
 */
package eu.pelravex.vas.cache;

import java.util.Collection;

public interface CacheEntry {
    String getContextId();

    boolean contains(String request);

    Collection<String> getRelatedRequests();

    public interface CacheEntryProvider {
        CacheEntry getEntry();
    }
}
