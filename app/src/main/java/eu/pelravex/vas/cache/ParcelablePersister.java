/*
 * In-memory LRU cache of Parcelable values, sized 100, that passes every value through a Copier on
 * its way in and on its way out. Saves go through load and reads go through loadAndProcess. Both
 * call the superclass and turn any failure into that path's cache exception, which is thrown
 * without a throws clause. store evicts entries whose keys carry a CacheEntry that lists a given
 * request, limited to a matching context. The shared instance uses a ParcelCopier.
 */
package eu.pelravex.vas.cache;

import android.os.Parcelable;

import com.octo.android.robospice.persistence.exception.CacheLoadingException;
import com.octo.android.robospice.persistence.exception.CacheSavingException;
import com.octo.android.robospice.persistence.memory.LruCache;
import com.octo.android.robospice.persistence.memory.LruCacheObjectPersister;

import eu.pelravex.vas.logic.Copier;
import eu.pelravex.vas.logic.ParcelCopier;

public class ParcelablePersister extends LruCacheObjectPersister<Parcelable> implements CacheStore {
    /**
     * Shared instance that passes values through a ParcelCopier.
     */
    private static final ParcelablePersister instance = new ParcelablePersister(new ParcelCopier<>());
    /**
     * Applied to every value saved and every value loaded.
     */
    private Copier<Parcelable> logic;

    public ParcelablePersister(Copier<Parcelable> logic) {
        super(Parcelable.class, new LruCache<>(100));
        this.logic = logic;
    }

    private Parcelable applyLogic(Parcelable inOut) {
        return this.logic.copy(inOut);
    }

    private boolean matches(String key, String related) {
        // A null on either side counts as a match, so a null context id clears entries in every
        // context.
        return key == null || related == null || key.equals(related);
    }

    public static ParcelablePersister getInstance() {
        return instance;
    }

    /**
     * The Parcelable argument is the data and arg1 is the cache key, matching the superclass save
     * that this forwards to.
     */
    public Parcelable load(Parcelable requestCacheKey, Object arg1) {
        try {
            // The key goes through the copier before the lookup.
            return super.saveDataToCacheAndReturnData(this.applyLogic(requestCacheKey), arg1);
        } catch (Exception e) {
            // A failure already of the thrown type passes as is; others are wrapped once, and it
            // is thrown unchecked.
            throw rethrow(e instanceof CacheSavingException ? e : new CacheSavingException(e));
        }
    }

    /**
     * These overrides route through load and loadAndProcess so the copier is applied on both
     * paths.
     */
    @Override
    public Parcelable loadDataFromCache(Object requestCacheKey, long arg1) {
        return this.loadAndProcess(requestCacheKey, arg1);
    }

    @Override
    public Parcelable saveDataToCacheAndReturnData(Parcelable requestCacheKey, Object arg1) {
        return this.load(requestCacheKey, arg1);
    }

    // Removes the cached entries that depend on the given request and whose context matches.
    public synchronized void store(String key, String related) {
        // Synchronized so two store calls do not remove entries at the same time.
        for(Object o : this.getAllCacheKeys()) {
            if(o instanceof CacheEntry.CacheEntryProvider) {
                CacheEntry entry = ((CacheEntry.CacheEntryProvider)o).getEntry();
                if(this.matches(related, entry.getContextId()) && entry.contains(key)) {
                    this.removeDataFromCache(o);
                }
            }
        }

    }

    @Override
    public boolean canHandleClass(Class clazz) {
        // Accepts any Parcelable subtype.
        return Parcelable.class.isAssignableFrom(clazz);
    }

    /**
     * arg1 is the maximum age in milliseconds, passed on to the superclass lookup.
     */
    public Parcelable loadAndProcess(Object requestCacheKey, long arg1) {
        try {
            // The loaded value goes through the copier before it is returned.
            return this.applyLogic(super.loadDataFromCache(requestCacheKey, arg1));
        } catch (Exception e) {
            throw rethrow(e instanceof CacheLoadingException ? e : new CacheLoadingException(e));
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
