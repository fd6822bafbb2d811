/*
 * Button listener that closes the error report screen by finishing the activity that hosts the
 * given fragment, without sending anything.
 */
package eu.pelravex.vas.system.err;

import android.view.View;

class CancelClickListener implements View.OnClickListener
{
  final ReportErrorFragment fragment;

  CancelClickListener(ReportErrorFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v)
  {
    fragment.getActivity().finish();
  }
}
