/*
 * Request body for an error report, serialized under the root element "rq". Its parameter map
 * carries the stack trace as Content, the timestamp as Time, the user's text as Message and a
 * Status of ERROR, and it is tagged with the REPORT_ERROR post query. The Parcel constructor and
 * CREATOR let the request be rebuilt from a parcel.
 */
package eu.pelravex.vas.system.err;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.android.utils.parcel.GenericParcelableCreator;
import eu.pelravex.vas.communication.model.PostQueryObject;
import eu.pelravex.vas.operations.AppInfoParametrizedRequest;
import eu.pelravex.vas.operations.PostQueries;

import java.util.Calendar;

import org.simpleframework.xml.Root;

@Root(name = "rq")
public class ReportErrorRequest extends AppInfoParametrizedRequest
{
  public static final Parcelable.Creator<ReportErrorRequest> CREATOR = new GenericParcelableCreator<ReportErrorRequest>(ReportErrorRequest.class);

  public ReportErrorRequest(Parcel in)
  {
    super(in);
  }

  public ReportErrorRequest(Calendar time, String message, String content)
  {
    super(new PostQueryObject(putParameters()
      .put("Content", content)
      .put("Time", time)
      .put("Message", message)
      .put("Status", Status.ERROR).getMap(), PostQueries.REPORT_ERROR));
  }

  /**
   * This class only ever sends ERROR.
   */
  public enum Status
  {
    ERROR, WARNING, INFO
  }
}
