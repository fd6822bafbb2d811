/*
 * Asks the user to fill missing profile fields. execute receives a FillProfileParam, stores its
 * field names in requiredFields and shows a cancelable information dialog. Confirmation, through
 * onConfirmed or the dialog listener's positive button, opens the user-account window with those
 * field names as an intent extra. The window's result returns through onResult: RESULT_OK
 * completes the operation, and any other code shows a dialog offering try again or cancel.
 * requiredFields is the state shared across these steps, and saveState/restoreState carry it after
 * the base state so it survives recreation.
 */
package eu.pelravex.vas.user.profile;

import android.app.Activity;
import android.content.Intent;

import eu.pelravex.android.activityresult.ResultCallback;
import eu.pelravex.android.dialog.DialogEventAdapter;
import eu.pelravex.android.dialog.DialogManager;
import eu.pelravex.android.lifecycle.StateRegistry;
import eu.pelravex.android.utils.parcel.QueuedSavedState;
import eu.pelravex.operations.Callback;
import eu.pelravex.vas.AppResourceIds.StringIds;
import eu.pelravex.vas.actions.CancellableOperation;
import eu.pelravex.vas.actions.DialogGuardedAction;
import eu.pelravex.vas.ui.dialog.select.BundleDialogBuilder;
import eu.pelravex.vas.windows.VasWindows;
import eu.pelravex.vas.windows.launch.IntentHandler;
import eu.pelravex.vas.windows.launch.WindowStarter;

import java.util.ArrayList;
import java.util.Collection;

public class FillProfileAction extends DialogGuardedAction implements ResultCallback {
  /**
   * Key registered with the window starter in the constructor; results of windows started with it
   * arrive in onResult.
   */
  private static final String FillProfileAction_REQUEST_CODE = "FillProfileAction.REQUEST_CODE";
  /**
   * Tag under which the listener is attached and the fill dialog is shown, so both sides use the
   * same tag.
   */
  private static final String FillProfileAction_DialogTag = "FillProfileAction.DialogTag";

  private Collection<String> requiredFields;
  private WindowStarter windows;
  private DialogManager dialogs;
  /**
   * One listener instance is both attached in the constructor and passed to showDialogAsync, so
   * the same object handles the dialog's events.
   */
  private final DialogEventAdapter dialogListener = new FillProfileDialogListener(this, true);

  public FillProfileAction(
      Callback<? super Void, ? super Void> callback,
      DialogManager dialogs,
      StateRegistry registry,
      WindowStarter windows) {
    super(callback, dialogs, registry);
    this.dialogs = dialogs;
    this.windows = windows;
    // Both registrations happen at construction, so the instance can receive window results and
    // dialog events without execute having run, for example after its state is restored.
    windows.registerCallback(FillProfileAction_REQUEST_CODE, this);
    dialogs.attachListener(FillProfileAction_DialogTag, dialogListener);
  }

  @Override
  protected void onConfirmed() {
    getDialogTag();
  }

  /**
   * Starts the user-account window under the registered request code, with the current
   * requiredFields written into the intent; the result comes back in onResult. Called from
   * onConfirmed and from FillProfileDialogListener on the positive button.
   */
  final void getDialogTag() {
    windows.startWindow(FillProfileAction_REQUEST_CODE, VasWindows.Activities.USER_ACCOUNT, new RequiredFieldsExtra(requiredFields), this);
  }

  /**
   * Puts the field names into the intent as the "RequiredFields" string list, copying them into an
   * ArrayList because putStringArrayListExtra takes that type.
   */
  private static class RequiredFieldsExtra implements IntentHandler {
    private final Collection<String> requiredFields;

    public RequiredFieldsExtra(Collection<String> requiredFields) {
      this.requiredFields = requiredFields;
    }

    @Override
    public void handleIntent(Intent intent) {
      // requiredFields must be non-null here, since new ArrayList(null) throws
      // NullPointerException; it is set by showFillDialog or by restoreState.
      intent.putStringArrayListExtra("RequiredFields", new ArrayList<String>(requiredFields));
    }
  }

  @Override
  public void onResult(int resultCode, Intent data) {
    // RESULT_OK finishes the operation with a null Void result; any other code, including a cancel
    // from the back key, shows the try-again dialog instead.
    if (resultCode == Activity.RESULT_OK) {
      handleSuccess((Void) null);
    } else {
      BundleDialogBuilder b =
          new BundleDialogBuilder().setTitle(StringIds.information).setPositiveButton(StringIds.try_again).setNegativeButton(StringIds.cancel).setMessage(StringIds.validation_fill_required_fields);
      b.setCancelable(true);
      showDialog(b.build());
    }
  }

  protected void showFillDialog(FillProfileParam param) {
    // Stored before the dialog is shown so the field names are ready when confirmation starts the
    // window.
    requiredFields = param.getFieldNames();
    // The dialog's message is the param's profile id string.
    String fields = param.getProfileId();
    BundleDialogBuilder dialogBuilder = new BundleDialogBuilder().setNegativeButton(StringIds.cancel).setPositiveButton(StringIds.ok).setMessage(fields).setTitle(StringIds.information);

    dialogBuilder.setCancelable(true);
    dialogs.showDialogAsync(FillProfileAction_DialogTag, dialogBuilder.build(), dialogListener);
  }

  @Override
  public QueuedSavedState saveState() {
    // requiredFields is pushed after the base state; restoreState pops it after
    // super.restoreState, so the two orders must stay in step.
    QueuedSavedState saveState = super.saveState();
    saveState.push(requiredFields);
    return saveState;
  }

  @Override
  public void restoreState(QueuedSavedState savedState) {
    super.restoreState(savedState);
    // Unchecked cast of whatever saveState pushed; this is null if execute never ran before the
    // save.
    this.requiredFields = (Collection<String>) savedState.pop();
  }

  @Override
  protected void execute(Object argument) {
    showFillDialog((FillProfileParam) argument);
  }

  @Override
  public void restore(Object savedData) {
    // save and restore adapt the queued-state methods to the Object-based interface.
    this.restoreState((QueuedSavedState) savedData);
  }

  @Override
  public Object save() {
    return saveState();
  }

  /**
   * Creates one FillProfileAction per operation, passing on the window starter it was built with
   * along with the dialogs and registry the base factory supplies.
   */
  public static class FillProfileActionFactory extends DialogGuardedAction.DialogOperationFactory<FillProfileParam> {
    private WindowStarter windows;

    public FillProfileActionFactory(DialogManager dialogs, StateRegistry stateRegistry, WindowStarter windows) {
      super(dialogs, stateRegistry);
      this.windows = windows;
    }

    @Override
    protected CancellableOperation<? super FillProfileParam> createOperation(
        Callback<? super Void, ? super Void> callback,
        DialogManager dialogs,
        StateRegistry stateRegistry) {
      return new FillProfileAction(callback, dialogs, stateRegistry, windows);
    }
  }
}
