/*
 * Send button listener: it starts the report upload, and if building or starting it throws, it
 * logs a warning and closes the screen instead of letting the exception escape.
 */
package eu.pelravex.vas.system.err;

import android.util.Log;
import android.view.View;

class SendClickListener implements View.OnClickListener
{
  final ReportErrorFragment fragment;

  SendClickListener(ReportErrorFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    try
    {
      fragment.onLocationSelected();
    } catch (Exception e)
    {
      Log.w("ReportError", " ", e);
      fragment.getActivity().finish();
    }
  }
}
