/*
 * Contract for a parcelable, expirable query operation that also states its location needs,
 * supplies a cache entry and exposes its authorized queries. It adds two accessors: one for the
 * request's additional-params holder and one for the Parameters that hold its data context.
 */
package eu.pelravex.vas.operations;

import android.os.Parcelable;

import eu.pelravex.operations.robospice.Expirable;
import eu.pelravex.operations.robospice.QueryOperation;
import eu.pelravex.vas.app.context.LocationRequirement;
import eu.pelravex.vas.cache.CacheEntry;
import eu.pelravex.vas.parameters.Parameters;

public interface NetworkQuery<Result, Service> extends Parcelable, Expirable, QueryOperation<Result, Service>, LocationRequirement, CacheEntry.CacheEntryProvider, AuthorizedQueriesProvider {
    AdditionalParamsHolder getRequestContext();

    Parameters getDataContext();
}
