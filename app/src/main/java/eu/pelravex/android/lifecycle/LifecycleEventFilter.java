/*
 * ContainsFilter over LifecycleEvent, built from the given events and IdentityConverter's shared
 * instance; the two constants pair START with STOP and RESUME with PAUSE.
 */
package eu.pelravex.android.lifecycle;

import eu.pelravex.android.IdentityConverter;
import eu.pelravex.android.event.ContainsFilter;

public class LifecycleEventFilter extends ContainsFilter<LifecycleEvent, LifecycleEvent> {
  public static final LifecycleEventFilter START_STOP = new LifecycleEventFilter(LifecycleEvent.START, LifecycleEvent.STOP);
  public static final LifecycleEventFilter RESUME_PAUSE = new LifecycleEventFilter(LifecycleEvent.RESUME, LifecycleEvent.PAUSE);

  public LifecycleEventFilter(LifecycleEvent... events) {
    super(IdentityConverter.getInstance(), events);
  }
}
