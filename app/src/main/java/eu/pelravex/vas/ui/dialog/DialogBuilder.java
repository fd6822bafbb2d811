/*
 * Collects a title, a cancel listener and typed buttons, then createDialog assembles one
 * BaseDialog that was made up front. It does this in order: the subclass builds the body, then the
 * title, cancel listener and buttons are applied, a destroy-time dismiss is hooked, the subclass
 * binds the view, and styling runs. Positive and negative buttons replace any earlier button of
 * the same type, while neutral buttons add up.
 */
package eu.pelravex.vas.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.view.View;
import android.widget.Button;

import eu.pelravex.android.event.Source;
import eu.pelravex.android.lifecycle.LifecycleEvent;
import eu.pelravex.android.lifecycle.LifecycleEventFilter;
import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.android.utils.collection.CollectionMap;
import eu.pelravex.android.utils.collection.ListCollectionCreator;
import eu.pelravex.vas.base.components.BaseActivity;
import eu.pelravex.vas.AppResourceIds;
import eu.pelravex.vas.utils.ResourceUtils;

import java.util.List;
import java.util.Map;

public abstract class DialogBuilder<DV extends BaseDialogView> {
  private CollectionMap<DialogButtonType, View, List<View>> buttons = new CollectionMap<>(new ListCollectionCreator<View>());
  private Context context;
  private StyleChildren styles;
  private DialogInterface.OnCancelListener cancelListener;
  private String title;
  /**
   * The dialog is made in the constructor so that buttons created before createDialog can already
   * pass it to their click handlers.
   */
  private final BaseDialog dialog;

  public DialogBuilder(Context context, StyleChildren styles) {
    this.context = context;
    this.styles = styles;

    dialog = new BaseDialog(context);
  }

  /**
   * Static so other code can make buttons from the dialog button layout; it sets only the text and
   * adds no click handling.
   */
  public static Button inflateButton(String text, Context context) {
    Button button;
    button = (Button) View.inflate(context, AppResourceIds.LayoutIds.dialog_button, null);
    button.setText(text);
    return button;
  }

  private Button createButton(String text, DialogInterface.OnClickListener listener, int whichButton) {
    Button button = newButton(text);
    // whichButton is a platform constant such as BUTTON_POSITIVE, handed back to the listener
    // together with the dialog.
    button.setOnClickListener(new ButtonClickListener(listener, dialog, whichButton));
    return button;
  }

  private static class ButtonClickListener implements android.view.View.OnClickListener {
    private OnClickListener listener;
    private Dialog dialog;
    private int whichButton;

    private ButtonClickListener(OnClickListener listener, Dialog dialog, int whichButton) {
      this.listener = listener;
      this.dialog = dialog;
      this.whichButton = whichButton;
    }

    @Override
    public void onClick(View v) {
      // With no listener a click only dismisses. With a listener, the listener alone decides, so
      // it must dismiss the dialog itself if that is wanted.
      if (listener != null) {
        listener.onClick(dialog, whichButton);
      } else {
        dialog.dismiss();
      }
    }
  }

  private void registerLifecycle(Source<LifecycleEvent> source, BaseDialog dialog) {
    if (source != null) {
      // The filter lets only destroy events through, and the listener then dismisses the dialog.
      source.subscribe(new LifecycleEventFilter(LifecycleEvent.DESTROY), new DialogLifecycleListener(this, dialog));
    }
  }


  private Button newButton(String text) {
    return inflateButton(text, context);
  }

  private String resolveString(int resId) {
    return ResourceUtils.getString(resId);
  }

  public Button addPositiveButton(int resId, OnClickListener listener) {
    String label = ResourceUtils.getString(resId);
    return addPositiveButton(label, listener);
  }

  protected StyleChildren getStyles() {
    return styles;
  }

  public DialogBuilder setTitle(int resId) {
    return setTitle(resolveString(resId));
  }

  public DialogBuilder setTitle(String title) {
    this.title = title;
    return this;
  }

  public DialogBuilder setCancelListener(DialogInterface.OnCancelListener listener) {
    this.cancelListener = listener;
    return this;
  }

  public BaseDialog createDialog(Source<LifecycleEvent> source) {
    DV view = createView();
    // A null title skips setTitle completely, so the separator is not hidden either.
    if (title != null) {
      view.setTitle(title);
    }

    dialog.setBodyView(view);

    if (cancelListener != null) {
      dialog.setOnCancelListener(cancelListener);
    }

    // Buttons are added to the view before bindView and initialize, so the styling pass sees them.
    for (Map.Entry<DialogButtonType, List<View>> entry : buttons.entrySet()) {
      for (View button : entry.getValue()) {
        view.addButton(button, entry.getKey());
      }
    }

    registerLifecycle(source, dialog);

    bindView(view);

    // Styles come from the Dialog child node; with no styles the view is left unstyled.
    if (styles != null) {
      view.initialize(styles.child("Dialog"));
    }

    return dialog;
  }

  public void addButton(View button, DialogButtonType buttonType) {
    // For example, adding two positive buttons keeps only the second, while two neutral buttons
    // both stay.
    if (!buttonType.equals(DialogButtonType.NEUTRAL)) {
      buttons.remove(buttonType);
    }
    buttons.add(buttonType, button);
  }

  protected abstract void bindView(DV view);

  public Button addPositiveButton(String label, OnClickListener listener) {
    Button button = createButton(label, listener, DialogInterface.BUTTON_POSITIVE);
    addButton(button, DialogButtonType.POSITIVE);
    return button;
  }

  public Button addNegativeButton(int resId, OnClickListener listener) {
    String label = ResourceUtils.getString(resId);
    return addNegativeButton(label, listener);
  }

  public Button addNegativeButton(String label, OnClickListener listener) {
    Button button = createButton(label, listener, DialogInterface.BUTTON_NEGATIVE);
    addButton(button, DialogButtonType.NEGATIVE);
    return button;
  }

  protected BaseDialog getDialog() {
    return dialog;
  }

  public Context getContext() {
    return context;
  }

  /**
   * The set methods return the builder for chaining, and the add methods return the new button so
   * callers can adjust it.
   */
  public DialogBuilder setPositiveButton(int resId, OnClickListener listener) {
    setPositiveButton(resolveString(resId), listener);
    return this;
  }

  public DialogBuilder setPositiveButton(String label, OnClickListener listener) {
    addPositiveButton(label, listener);
    return this;
  }

  public DialogBuilder setNegativeButton(int resId, OnClickListener listener) {
    setNegativeButton(resolveString(resId), listener);
    return this;
  }

  public DialogBuilder setNegativeButton(String label, OnClickListener listener) {
    addNegativeButton(label, listener);
    return this;
  }

  public BaseDialog showWithLifecycle() {
    // A base-type activity ties the dialog to its lifecycle events, so the dialog is dismissed on
    // destroy. Any other context gets a dialog without that hook.
    return context instanceof BaseActivity
        ? createDialog(((BaseActivity) context).getController().getLifecycleEvents()) : show();
  }

  public DialogBuilder setNeutralButton(int resId, OnClickListener listener) {
    setNeutralButton(resolveString(resId), listener);
    return this;
  }

  public DialogBuilder setNeutralButton(String label, OnClickListener listener) {
    Button button = createButton(label, listener, DialogInterface.BUTTON_NEUTRAL);
    addButton(button, DialogButtonType.NEUTRAL);
    return this;
  }

  /**
   * Builds the dialog with no lifecycle source and returns it; Dialog.show is not called here.
   */
  public BaseDialog show() {
    return createDialog(null);
  }

  protected abstract DV createView();
}
