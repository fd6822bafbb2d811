/*
 * Error report screen: it reads the throwable and timestamp that ExceptionHandler put into the
 * launching intent and lets the user type a description. On send it builds a ReportErrorRequest
 * from the timestamp, the description and the full stack trace text, and hands it to the
 * fragment's loader with itself as the consumer. When the loader delivers the Response through
 * accept, a toast confirms the report and the activity finishes. The cancel button finishes the
 * activity without sending.
 */
package eu.pelravex.vas.system.err;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.operations.Consumer;
import eu.pelravex.vas.R;
import eu.pelravex.vas.communication.model.Response;
import eu.pelravex.vas.fragments.BaseFragment;
import eu.pelravex.vas.windows.VasWindows;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Calendar;

public class ReportErrorFragment extends BaseFragment implements Consumer
{
  private LabeledInputText descriptionInput;
  private Throwable error;
  private Calendar date;

  private View.OnClickListener createSendListener()
  {
    return new SendClickListener(this);
  }

  private View.OnClickListener createCancelListener()
  {
    return new CancelClickListener(this);
  }

  /**
   * Writes the whole stack trace, including its cause chain, into an in-memory string. The error
   * field must already be set by onViewCreated.
   */
  private String getStackTraceText()
  {
    StringWriter result = new StringWriter();
    PrintWriter printWriter = new PrintWriter(result);
    error.printStackTrace(printWriter);
    return result.toString();
  }

  public void onReportSent(Response response)
  {
    Toast.makeText(getContext(), getString(R.string.report_error_report_sent), Toast.LENGTH_SHORT).show();
    getActivity().finish();
  }

  @Override
  public void accept(Object result)
  {
    // Loader results arrive as Object; the cast relies on the loader having been requested for
    // Response.class.
    onReportSent((Response) result);
  }

  @Override
  public String getWindowName()
  {
    return VasWindows.Fragments.REPORT_ERROR.getWindowName();
  }

  /**
   * Called by the send button. The request is built at click time, so it carries whatever text has
   * been typed so far.
   */
  public void onLocationSelected()
  {
    getFragmentHelper()
      .getOperations()
      .getLoader(Response.class)
      .load(new ReportErrorQuery(new ReportErrorRequest(date, descriptionInput.getText(), getStackTraceText())), this)
      .run();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    return inflater.inflate(R.layout.report_error, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    Intent intent = getActivity().getIntent();
    // If the intent lacks "EXCEPTION", error stays null and getStackTraceText throws;
    // SendClickListener catches that and finishes the activity.
    error = (Throwable) intent.getSerializableExtra("EXCEPTION");
    date = (Calendar) intent.getSerializableExtra("DATE");
    getActivity().setTitle(R.string.error);
    descriptionInput = (LabeledInputText) getView().findViewById(R.id.error_description);
    descriptionInput.setHint(R.string.report_error_user_description_hint);

    Button sendButton = (Button) (getView().findViewById(R.id.send));
    sendButton.setOnClickListener(createSendListener());

    Button cancelButton = (Button) (getView().findViewById(R.id.cancel));
    cancelButton.setOnClickListener(createCancelListener());
  }
}
