/*
 * Runnable that delivers one dialog event to one listener on whatever thread the Executor runs it;
 * DialogManager creates one for each event it dispatches.
 */
package eu.pelravex.android.dialog;

import android.support.v4.app.DialogFragment;

class EventDispatchTask implements Runnable {
  final DialogManager manager;
  final DialogListener listener;
  final DialogEvent event;
  final DialogFragment fragment;

  EventDispatchTask(DialogManager manager, DialogListener listener, DialogEvent event, DialogFragment fragment) {
    this.manager = manager;
    this.listener = listener;
    this.event = event;
    this.fragment = fragment;
  }

  @Override
  public void run() {
    this.listener.onDialogEvent(this.event, this.fragment);
  }
}
