package eu.pelravex.vas.operations;

import com.octo.android.robospice.request.SpiceRequest;

import eu.pelravex.operations.robospice.RequestFactory;
import eu.pelravex.vas.cache.ParcelablePersister;
import eu.pelravex.vas.communication.CachedQueryTask;
import eu.pelravex.vas.system.VasContext;

/**
 * Every request is a CachedQueryTask backed by the ParcelablePersister singleton and the VasContext
 * logger.
 */
final class NetworkQueryRequestFactory implements RequestFactory<NetworkQuery> {

    @Override
    public <T> SpiceRequest<T> createRequest(Class<T> responseClass, NetworkQuery query) {
        return new CachedQueryTask<T, Object>(responseClass, query, ParcelablePersister.getInstance(), VasContext.getInstance().getLogger());
    }

}
