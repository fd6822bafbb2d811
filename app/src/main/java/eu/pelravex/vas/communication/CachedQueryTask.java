/*
 * Runs a NetworkQuery through the parent QueryRequest, adding stay-time logging and cache
 * invalidation around it. executeQuery attaches the query's request context to the logger and runs
 * the query. The finally block always detaches the context and finishes the logger batch. Only a
 * non-null result reaches invalidateRelatedRequests, which writes each related request key into
 * the CacheStore with the entry's context id.
 */
package eu.pelravex.vas.communication;

import eu.pelravex.android.utils.collection.CollectionUtils;
import eu.pelravex.operations.robospice.QueryRequest;
import eu.pelravex.vas.cache.CacheEntry;
import eu.pelravex.vas.cache.CacheStore;
import eu.pelravex.vas.logging.StayTimeLogger;
import eu.pelravex.vas.operations.NetworkQuery;

import java.util.Collection;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class CachedQueryTask<Result, Service> extends QueryRequest<Result, NetworkQuery<Result, Service>, Service> {

    private CacheStore cache;
    private StayTimeLogger logger;

    public CachedQueryTask(Class<Result> retType, NetworkQuery<Result, Service> query, CacheStore cache, StayTimeLogger logger) {
        super(retType, query);
        this.cache = cache;
        this.logger = logger;
    }

    /**
     * Nothing is written when the entry's related requests are empty.
     */
    private void invalidateRelatedRequests(NetworkQuery<Result, Service> query) {
        CacheEntry cacheEntry = query.getEntry();
        Collection<String> relatedRequests = cacheEntry.getRelatedRequests();
        if (!CollectionUtils.isEmpty(relatedRequests)) {
            for (String relatedRequest : relatedRequests) {
                cache.store(relatedRequest, cacheEntry.getContextId());
            }
        }
    }

    @Override
    protected Result executeQuery(NetworkQuery<Result, Service> query) {
        // This is the flag passed to finishBatch. It is true after a successful call and true when
        // the call failed with an HTTP 500 response; any other failure leaves it false.
        boolean serviceCircuitBreak = false;
        Result result;
        try {
            logger.attachLog(query.getRequestContext());
            result = super.executeQuery(query);
            serviceCircuitBreak = true;
        } catch (Exception e) {
            RetrofitError re = null;
            if (e instanceof RetrofitError) {
                re = (RetrofitError) e;
            }
            if (re != null) {
                final Response response = re.getResponse();
                if (response != null) {
                    serviceCircuitBreak = response.getStatus() == 500;
                }
            }
            throw e;
        } finally {
            logger.detachLog(query.getRequestContext());
            logger.finishBatch(serviceCircuitBreak);
        }
        // A null result throws only after the logger batch is finished, so no cache keys are
        // written for it.
        if (result == null) {
            throw new RuntimeException();
        }
        invalidateRelatedRequests(query);
        return result;
    }

}
