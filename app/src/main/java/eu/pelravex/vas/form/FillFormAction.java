/*
 * Action that opens the dynamic form window for a form id and reports back through its
 * activity-result base class, using the request key FILL_FORM_REQUEST_CODE. The nested factory
 * builds one such action per listener and passes along the window starter, lock timeout and state
 * registry.
 */
package eu.pelravex.vas.form;

import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.operations.Callback;
import eu.pelravex.vas.actions.ActivityResultAction;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.launch.WindowStarter;

public class FillFormAction extends ActivityResultAction<FormIdParam> {

  public FillFormAction(Callback<? super Void, ? super Void> listener, WindowStarter windowStarter,
                        int lockTimeout, StateRegistry stateRegistry) {
    super(listener, windowStarter, lockTimeout, stateRegistry, "FILL_FORM_REQUEST_CODE");
  }

  @Override
  protected void present(WindowStarter windowStarter, FormIdParam formIdParam) {
    // Only the form id is passed, with null parameters, and the action itself is given as the
    // target for the window's result.
    windowStarter.startWindow(getKey(), VasWindows.Activities.DYNAMIC_FORM, DynamicFormActivity.createFragment(formIdParam.getFormId(), null), this);
  }

  /**
   * Supplies the base factory with the concrete action to create each time.
   */
  public static class Factory extends ActivityResultAction.WindowActionFactory<FormIdParam> {
    public Factory(WindowStarter windowStarter, StateRegistry stateRegistry) {
      super(windowStarter, stateRegistry);
    }

    @Override
    protected CancellableOperation<? super FormIdParam> createAction(
        Callback<? super Void, ? super Void> listener, int lockTimeout,
        WindowStarter windowStarter, StateRegistry stateRegistry) {
      return new FillFormAction(listener, windowStarter, lockTimeout, stateRegistry);
    }
  }
}
