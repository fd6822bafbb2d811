/*
 * A hint spinner whose selector is a dialog built by the subclass. A click opens the dialog unless
 * one is already open, and the dismiss callback clears that flag and refreshes the text. The
 * dialog style node must be set before a click for createDialog to receive it; otherwise
 * createDialog gets null.
 */
package eu.pelravex.vas.ui.widget.spinner;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;

import eu.pelravex.android.style.StyleChildren;
import eu.pelravex.vas.ui.dialog.BaseDialog;
import eu.pelravex.vas.ui.dialog.DialogBuilder;

/**
 * @param <T> selection type
 */
public abstract class HintSpinnerWithDialog<T> extends AbsInputHintSpinner<T> implements DialogInterface.OnDismissListener, DialogStyleAware {
    private StyleChildren dialogStyleNode;

    private boolean dialogShowing;

    public HintSpinnerWithDialog(Context context) {
        super(context);
    }

    public HintSpinnerWithDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HintSpinnerWithDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected abstract DialogBuilder createDialog(StyleChildren dialogStyleNode);

    protected void onDialogCreated(BaseDialog dialog) {
        // do nothing, subclasses may override
    }

    @Override
    protected void showSelector() {
        showDialog();
    }

    protected void showDialog() {
        // The flag stops repeated clicks from stacking dialogs. Only onDismiss clears it, so this
        // dismiss listener must stay attached.
        if (!dialogShowing) {
            dialogShowing = true;
            final BaseDialog dialog = createDialog(dialogStyleNode).show();
            dialog.setOnDismissListener(this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            // Called after the dialog is shown, so overrides work on the built dialog; for
            // example, MultiChoiceSpinner sets its OK button state here.
            onDialogCreated(dialog);
        }
    }

    protected boolean isDialogShowing() {
        return dialogShowing;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dialogShowing = false;
        updateText();
    }

    @Override
    public void setDialogStyleNode(StyleChildren styleNode) {
        dialogStyleNode = styleNode;
    }
}
