/*
 * Click handler that asks its confirm form fragment to submit, which happens only when the form
 * currently validates.
 */
package eu.pelravex.vas.form;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
  final ConfirmFormFragment fragment;

  ConfirmClickListener(ConfirmFormFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.submitIfValid();
  }
}
