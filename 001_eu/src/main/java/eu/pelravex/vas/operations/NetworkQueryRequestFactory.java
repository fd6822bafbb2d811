package eu.pelravex.vas.operations;

import com.octo.android.robospice.request.SpiceRequest;

import eu.pelravex.operations.robospice.RequestFactory;
import eu.pelravex.vas.cache.ParcelableCache2;
import eu.pelravex.vas.communication.CachedQueryTask;
import eu.pelravex.vas.system.VasContext;

/**
 * Every request is a CachedQueryTask backed by the ParcelableCache2 singleton and the VasContext
 * logger.
 */
final class NetworkQueryRequestFactory implements RequestFactory<NetworkQuery> {

    @Override
    public <T> SpiceRequest<T> createRequest(Class<T> responseClass, NetworkQuery query) {
        return new CachedQueryTask<T, Object>(responseClass, query, ParcelableCache2.getInstance(), VasContext.getInstance().getLogger());
    }

}
