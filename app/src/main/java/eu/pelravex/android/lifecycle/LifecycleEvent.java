/*
 * Lifecycle events in which each constant overrides callMethod to call its own LifecycleAdapter
 * hook, so dispatch needs no switch. callMethod is package-private, so only code in this package
 * can call it.
 */
package eu.pelravex.android.lifecycle;

public enum LifecycleEvent {
  RESUME {
    @Override
    void callMethod(LifecycleAdapter adapter) {
      adapter.onResume();
    }
  },
  START {
    @Override
    void callMethod(LifecycleAdapter adapter) {
      adapter.onStart();
    }
  },
  PAUSE {
    @Override
    void callMethod(LifecycleAdapter adapter) {
      adapter.onPause();
    }
  },
  STOP {
    @Override
    void callMethod(LifecycleAdapter adapter) {
      adapter.onStop();
    }
  },
  DESTROY {
    @Override
    void callMethod(LifecycleAdapter adapter) {
      adapter.onDestroy();
    }
  };

  abstract void callMethod(LifecycleAdapter adapter);
}
