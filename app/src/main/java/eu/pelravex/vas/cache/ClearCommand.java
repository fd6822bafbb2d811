/*
 * Runs a clear-cache action. When the param has a non-empty cache key, the command resolves a
 * context id from the configured key prefix and the param's app id. It then hands the cache key
 * and that context id to the CacheStore. The nested factory builds one command per call, and every
 * command shares the factory's prefix and store.
 */
package eu.pelravex.vas.cache;

import eu.pelravex.android.utils.StringUtils;
import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.ActionOperationFactory;
import eu.pelravex.vas.actions.ActionParams;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.actions.TransformingOperation;

public class ClearCommand extends TransformingOperation<ClearCommandCacheParam, Void, Void> {
    private String keyPrefix;
    private CacheStore store;

    public ClearCommand(Callback<? super Void, ? super Void> callback, String keyPrefix, CacheStore store) {
        super(callback);
        this.keyPrefix = keyPrefix;
        this.store = store;
    }

    /**
     * The store receives the resolved value as its context id, not the raw app id.
     */
    private void storeEntry(String appId, String cacheKey) {
        String key = ActionParams.resolveCurrent(this.keyPrefix, appId);
        this.store.store(cacheKey, key);
    }

    /**
     * A null param, or a null or empty cache key, leaves the store untouched. The result is always
     * null because the output type is Void.
     */
    protected Void execute(ClearCommandCacheParam param) {
        if(param != null) {
            String cacheKey = param.getCacheKey();
            if(StringUtils.isNotEmpty((CharSequence)cacheKey)) {
                this.storeEntry(param.getAppId(), cacheKey);
            }
        }

        return null;
    }

    protected Void transform(ClearCommandCacheParam from) {
        return this.execute(from);
    }

    public static class ClearCommandFactory implements ActionOperationFactory<ClearCommandCacheParam, Void, Void> {
        private String keyPrefix;
        private CacheStore store;

        public ClearCommandFactory(String keyPrefix, CacheStore store) {
            this.keyPrefix = keyPrefix;
            this.store = store;
        }

        /**
         * The index is not used; each call returns a fresh command wired to the same prefix and
         * store.
         */
        public CancellableOperation<? super ClearCommandCacheParam> createOperation(Callback<? super Void, ? super Void> callback, int index) {
            return new ClearCommand(callback, this.keyPrefix, this.store);
        }
    }
}
