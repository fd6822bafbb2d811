/*
 * Consumer that turns each LifecycleEvent into a call to the matching empty hook through the
 * event's callMethod; subclasses override the hooks they need.
 */
package eu.pelravex.android.lifecycle;

import eu.pelravex.android.event.Consumer;

public class LifecycleAdapter implements Consumer {
  protected void onStart() {
  }

  public void dispatch(LifecycleEvent event) {
    event.callMethod(this);
  }

  protected void onResume() {
  }

  protected void onPause() {
  }

  @Override
  public void accept(Object element) {
    // Any element that is not a LifecycleEvent throws ClassCastException.
    dispatch((LifecycleEvent)element);
  }

  protected void onStop() {
  }

  protected void onDestroy() {
  }
}
