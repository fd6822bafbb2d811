/*
 * Wraps one ReportErrorRequest as a parcelable network query. The public constructor hands the
 * ReportErrorApi class and the request to the base class, and runQuery passes the request on to
 * api.send and returns its Response.
 */
package eu.pelravex.vas.system.err;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.Response;
import eu.pelravex.vas.operations.BaseNetworkQuery;

/**
 * Posts a ReportErrorRequest through ReportErrorApi. The Response goes to whoever registered the
 * query, here ReportErrorFragment.
 */
public class ReportErrorQuery extends BaseNetworkQuery<Response, ReportErrorApi, ReportErrorRequest>
{
  /**
   * Parcelable contract member, used to rebuild the query from a Parcel.
   */
  public static final Parcelable.Creator<ReportErrorQuery> CREATOR = new GenericParcelableCreator<ReportErrorQuery>(ReportErrorQuery.class);

  protected ReportErrorQuery(Parcel in)
  {
    super(in);
  }

  public ReportErrorQuery(ReportErrorRequest request)
  {
    super(ReportErrorApi.class, request);
  }

  @Override
  protected Response runQuery(ReportErrorApi api, ReportErrorRequest request)
  {
    return api.send(request);
  }
}
