/*
 * A network query that fetches one page and merges it with the result carried over from earlier
 * pages, calling the fetched result's mergePrevious with the stored one when both exist. The
 * stored result is written to and read from the parcel after the base class data.
 */
package eu.pelravex.vas.list.pagination;

import android.os.Parcel;

import eu.pelravex.android.utils.parcel.ParcelUtils;
import eu.pelravex.vas.app.context.CallRequirements;
import eu.pelravex.vas.cache.CacheEntry;
import eu.pelravex.vas.model.Mergeable;
import eu.pelravex.vas.operations.AdditionalParamsHolder;
import eu.pelravex.vas.operations.AuthorizedQueriesProvider;
import eu.pelravex.vas.operations.BaseNetworkQuery;
import eu.pelravex.vas.parameters.Parameters;

public abstract class PaginatedQuery<Result extends Mergeable<? super Result>, Service, Request extends CallRequirements & Parameters & CacheEntry & AdditionalParamsHolder & AuthorizedQueriesProvider> extends
    BaseNetworkQuery {
  private Result result;

  protected PaginatedQuery(Parcel parcel) {
    super(parcel);
    // The read order must match writeToParcel: base fields first, then the result.
    this.result = (Result) ParcelUtils.readObject(parcel);
  }

  public PaginatedQuery(Class<Service> serviceClass, Request requestParam, long timeout, Result result) {
    super(serviceClass, requestParam, timeout);
    this.result = result;
  }

  protected abstract Result fetch(Service service, Request request);

  @Override
  protected Object runQuery(Object service, Object request) {
    return this.<Service, Request>fetchAndMerge((Service) service, (Request) request);
  }

  protected Result fetchAndMerge(Service service, Request request) {
    Result fetch = fetch(service, request);
    // With no earlier result, or a null fetch, the fetched value is returned unchanged, so null
    // stays null.
    if (result != null && fetch != null) {
      fetch.mergePrevious(result);
    }
    return fetch;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    ParcelUtils.writeObject(result, dest);

  }
}
