/*
 * Shows dialog fragments under string tags and routes their events to listeners kept per tag.
 * Showing goes through ShowDialogTask and event delivery through EventDispatchTask, both handed to
 * the supplied Executor, which decides the thread they run on. When an event arrives for a tag
 * that has no listener yet, it is parked as a pending dialog until attachListener registers a
 * listener and delivers it.
 */
package eu.pelravex.android.dialog;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class DialogManager implements DialogListener {
  private static final EmptyDialogListener EMPTY_LISTENER = new EmptyDialogListener();
  private FragmentManager fragmentManager;
  /**
   * Maps each tag to its listener; a null listener is stored as EMPTY_LISTENER, so any tag present
   * has a non-null value.
   */
  private Map<String, DialogListener> listeners = new HashMap<String, DialogListener>();
  /**
   * Holds at most one pending event per tag: a second event for the same tag, arriving before a
   * listener attaches, replaces the first.
   */
  private Map<String, PendingDialog> pendingDialogs = new HashMap<String, PendingDialog>();
  private Executor executor;

  public DialogManager(FragmentManager fragmentManager, Executor executor) {
    this.fragmentManager = fragmentManager;
    this.executor = executor;
  }

  private DialogListener orEmptyListener(DialogListener dialogListener) {
    return dialogListener == null ? EMPTY_LISTENER : dialogListener;
  }

  private void dispatchAsync(DialogEvent event, DialogFragment dialogFragment, DialogListener listener) {
    executor.execute(new EventDispatchTask(this, listener, event, dialogFragment));
  }

  void showDialog(String dialogTag, DialogListener listener, DialogFragment dialogFragment) {
    // With no listener the tag stays unregistered, so events from this dialog wait in
    // pendingDialogs until attachListener is called.
    if (listener != null) {
      registerListener(dialogTag, listener);
    }
    dialogFragment.show(fragmentManager, dialogTag);
  }

  private void registerListener(String dialogTag, DialogListener listener) {
    listeners.put(dialogTag, orEmptyListener(listener));
  }

  private DialogListener findListener(String dialogTag) {
    return listeners.get(dialogTag);
  }

  @Override
  public void onDialogEvent(DialogEvent event, DialogFragment dialogFragment) {
    String tag = dialogFragment.getTag();
    DialogListener listener = findListener(tag);
    // The lookup uses the fragment's own tag, so it must match the tag the dialog was shown or
    // attached under.
    if (listener == null) {
      pendingDialogs.put(tag, new PendingDialog(dialogFragment, event, this));
    } else {
      dispatchAsync(event, dialogFragment, listener);
    }
  }

  public void showDialogAsync(String dialogTag, DialogFragment dialogFragment, DialogListener listener) {
    executor.execute(new ShowDialogTask(this, dialogTag, listener, dialogFragment));
  }

  public void attachListener(String dialogTag, DialogListener listener) {
   if (dialogTag == null) {
      throw new IllegalArgumentException("OnDialogEventListener or dialogTag cannot be null");
    }
    registerListener(dialogTag, listener);
    DialogListener toUse = orEmptyListener(listener);
    // Any parked event goes to the newly attached listener, or to the empty listener, which
    // ignores it, when null was attached; then the entry is cleared.
    PendingDialog pendingDialog = pendingDialogs.get(dialogTag);
    if (pendingDialog != null) {
      pendingDialog.deliver(toUse);
      pendingDialogs.remove(dialogTag);
    }
  }

  public boolean isShowing(String dialogTag) {
    DialogFragment dialog = findDialog(dialogTag);
    return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing();
  }

  public boolean isDialogAdded(String dialogTag) {
    DialogFragment dialog = findDialog(dialogTag);
    return dialog != null && dialog.isAdded();
  }

  public DialogFragment findDialog(String dialogTag) {
    // The cast assumes that any fragment found under this tag is a DialogFragment.
    return dialogTag == null ? null : (DialogFragment) fragmentManager.findFragmentByTag(dialogTag);
  }

  public void dismissDialog(String dialogTag) {
    // Dismisses only when a fragment exists for the tag and its Dialog exists and is showing;
    // otherwise nothing happens.
    if (isShowing(dialogTag)) {
      findDialog(dialogTag).dismiss();
    }
  }

  private static class EmptyDialogListener implements DialogListener {
    @Override
    public void onDialogEvent(DialogEvent eventType, DialogFragment dialogFragment) {
      // do nothing
    }
  }

  private static class PendingDialog {
    private DialogFragment fragment;
    private DialogEvent event;
    private DialogManager manager;

    private PendingDialog(DialogFragment fragment, DialogEvent event, DialogManager manager) {
      this.fragment = fragment;
      this.event = event;
      this.manager = manager;
    }

    public void deliver(DialogListener listener) {
      manager.dispatchAsync(event, fragment, listener);
    }
  }
}
