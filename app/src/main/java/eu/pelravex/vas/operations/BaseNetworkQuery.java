/*
 * Network query whose single request object plays several roles at once: parameters, call
 * requirements, cache entry, additional-params holder and authorized-query source. The generic
 * bound makes the compiler check that the request implements all of them. Each accessor casts
 * getRequest() to the role it needs, so the NetworkQuery and ContextAware contracts are answered
 * by the request itself rather than by state held here.
 */
package eu.pelravex.vas.operations;

import android.os.Parcel;

import eu.pelravex.operations.robospice.BaseQuery;
import eu.pelravex.vas.app.context.CallRequirements;
import eu.pelravex.vas.app.context.ParamsContributor;
import eu.pelravex.vas.access.AuthLevelHolder;
import eu.pelravex.vas.cache.CacheEntry;
import eu.pelravex.vas.parameters.Parameters;

import java.util.Collection;

public abstract class BaseNetworkQuery<Result, Service, Request extends CallRequirements & AuthorizedQueriesProvider & Parameters & CacheEntry & AdditionalParamsHolder> extends BaseQuery<Result, Service, Request> implements NetworkQuery<Result, Service>, ContextAware {
    protected BaseNetworkQuery(Class<Service> serviceType, Request request) {
        super(serviceType, request);
    }

    /**
     * The expiry duration is passed unchanged to BaseQuery.
     */
    public BaseNetworkQuery(Class<Service> serviceType, Request request, long cacheExpiryDuration) {
        super(serviceType, request, cacheExpiryDuration);
    }

    protected BaseNetworkQuery(Parcel source) {
        super(source);
    }

    @Override
    public void applyContext(ParamsContributor paramsContributor) {
        // The same request object is passed as both arguments, once as the target Parameters and
        // once as the CallRequirements describing what context it needs.
        paramsContributor.addParameters((Parameters)this.getRequest(), (CallRequirements)this.getRequest());
    }

    @Override
    public CacheEntry getEntry() {
        return (CacheEntry)this.getRequest();
    }

    @Override
    public AdditionalParamsHolder getRequestContext() {
        return (AdditionalParamsHolder)this.getRequest();
    }

    @Override
    public Parameters getDataContext() {
        return (Parameters)this.getRequest();
    }

    @Override
    public Collection<? extends AuthLevelHolder> getAuthorizedQueries() {
        // Delegates to the request and does not copy or filter the result.
        return ((AuthorizedQueriesProvider)this.getRequest()).getAuthorizedQueries();
    }

    @Override
    public boolean isLocationRequired() {
        return ((CallRequirements)this.getRequest()).isLocationRequired();
    }
}
