/*
 * DialogFragment that reports its events to the nearest parent implementing DialogListener, found
 * through FragmentHelper.findParent, or to a no-op listener when there is none. A cancel becomes a
 * CANCELLED event carrying whatever createEventArgs returns.
 */
package eu.pelravex.android.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import eu.pelravex.android.FragmentHelper;

public class EventDialogFragment extends DialogFragment {
  private final DialogListener fallbackListener = new DefaultDialogListener(this);

  public void dismissAndDispatch(DialogEvent event) {
    // Dismissal is requested before the listener is called.
    dismiss();
    dispatch(event);
  }

  public void dispatch(DialogEvent event) {
    resolveListener().onDialogEvent(event, this);
  }

  protected DialogListener resolveListener() {
    DialogListener listener = FragmentHelper.findParent(this, DialogListener.class);
    return listener == null ? fallbackListener : listener;
  }

  /**
   * Hook for subclasses to attach arguments to the CANCELLED event; null by default.
   */
  protected Bundle createEventArgs() {
    return null;
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    if (isCancelable()) {
      notifyCancelled();
    }
  }
  
  protected void notifyCancelled() {
    dispatch(new DialogEvent(EventType.CANCELLED, createEventArgs()));
  }
}
