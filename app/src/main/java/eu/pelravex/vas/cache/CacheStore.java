package eu.pelravex.vas.cache;

public interface CacheStore {
    /**
     * In ParcelablePersister this drops entries containing key whose context id matches contextId.
     */
    void store(String key, String contextId);
}
